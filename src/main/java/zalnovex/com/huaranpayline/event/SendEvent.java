/*
 * Wraps one socket entity so it can be posted as an outgoing event and read back unchanged through
 * getData.
 */
package zalnovex.com.huaranpayline.event;

import com.quadador.socketclient.socketEntity.BaseSEntity;

/**
 * 发送事件：ClientService订阅后把数据发给行情Socket
 */
public class SendEvent {

    public static class SendDataEvent {
        BaseSEntity mData;

        public SendDataEvent(BaseSEntity data) {
            mData = data;
        }

        public BaseSEntity getData() {
            return mData;
        }
    }
}
