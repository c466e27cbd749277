/*
 * Holds the result of a clear-data message. Its only payload is the market identifier string,
 * which SocketParser.clearDataParser reads and stores through setMarkID.
 */
package com.quadador.socketclient.socketEntity.receiveSp;

import com.quadador.socketclient.socketEntity.BaseSEntity;
import com.quadador.socketclient.socketParser.CmdValue;

/**
 * 清除客户端缓存
 */

public class SClearData extends BaseSEntity {

    String mMarkID;


    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.ClearData;
    }

    @Override
    public void byteChange() {

    }

    public String getMarkID() {
        return mMarkID;
    }

    public void setMarkID(String markID) {
        mMarkID = markID;
    }
}
