/*
 * Collects the socket client's settings: server address, charset name, packet-splitting helper and
 * heartbeat helper. Each setter returns the same object so calls can be chained, and each getter
 * hands back what was stored.
 */
package com.quadador.socketclient.helper;

/**
 * function:socket配置，包括地址、接收字符流编码、粘包处理和心跳包处理
 */
public class SocketConfigure {
    private SocketPacketHelper socketPacketHelper;//粘包处理类
    private SocketHeartBeatHelper heartBeatHelper;//心跳包处理类
    private SocketClientAddress address;
    private String charsetName;
    /**
     * Alias of this, returned by each setter.
     */
    final SocketConfigure self = this;

    public SocketConfigure() {

    }

    public SocketConfigure setCharsetName(String charsetName) {
        this.charsetName = charsetName;
        return self;
    }

    public String getCharsetName() {
        return charsetName;
    }

    /**
     * Keeps whatever address.copy() returns, not the argument itself. A null argument throws
     * NullPointerException here, and likewise in the two helper setters below.
     */
    public SocketConfigure setAddress(SocketClientAddress address) {
        this.address = address.copy();
        return self;
    }

    public SocketClientAddress getAddress() {
        return address;
    }

    public SocketConfigure setSocketPacketHelper(SocketPacketHelper socketPacketHelper) {
        this.socketPacketHelper = socketPacketHelper.copy();
        return self;
    }

    public SocketPacketHelper getSocketPacketHelper() {
        return socketPacketHelper;
    }

    public SocketConfigure setHeartBeatHelper(SocketHeartBeatHelper heartBeatHelper) {
        this.heartBeatHelper = heartBeatHelper.copy();
        return self;
    }

    public SocketHeartBeatHelper getHeartBeatHelper() {
        return heartBeatHelper;
    }
}
