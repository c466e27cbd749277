/*
 * Request entity for the minute-line interval, keyed by the MinLineInterval command code;
 * byteChange appends nothing to mBytes, so mMinLineInterval is held only through its getter and
 * setter.
 */
package com.quadador.socketclient.socketEntity;

import com.quadador.socketclient.socketParser.CmdValue;

//请求分钟k线之间的间隔秒
public class SMinLineInterval extends BaseSEntity {

    Integer mMinLineInterval;

    @Override
    public byte setCmd() {
        return CmdValue.ReceiveValue.MinLineInterval;
    }

    @Override
    public void byteChange() {

    }

    public Integer getMinLineInterval() {
        return mMinLineInterval;
    }

    public void setMinLineInterval(Integer minLineInterval) {
        mMinLineInterval = minLineInterval;
    }
}
