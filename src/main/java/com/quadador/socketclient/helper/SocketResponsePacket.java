/*
 * One incoming message as given to delegates; the reader thread makes a new one for each message.
 */
package com.quadador.socketclient.helper;

import com.quadador.socketclient.socketEntity.BaseSEntity;

/**
 * function:收到的一条消息
 */
public class SocketResponsePacket {
    /**
     * SocketParser解析出的实体（名字沿用K线，其实是任何回复）；
     * 心跳、没有解析的cmd和解析失败时为null
     */
    private BaseSEntity klineData;

    public BaseSEntity getKlineData() {
        return klineData;
    }

    public void setKlineData(BaseSEntity klineData) {
        this.klineData = klineData;
    }
}
