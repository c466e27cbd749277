/*
 * Holds the heartbeat settings that SocketClient reads when a connection opens: the bytes to send,
 * the bytes that mark an incoming heartbeat, the interval and whether to send at all. Setters
 * return this so calls can be chained.
 */
package com.quadador.socketclient.helper;

/**
 * function:心跳包处理：发送的心跳数据、收到的心跳数据和发送间隔
 */
public class SocketHeartBeatHelper {
    /**
     * Queued as a whole message body, so it must start with the cmd byte; the writer adds the
     * length header.
     */
    private byte[] defaultSendData;
    /**
     * Compared with the full body of each incoming message; a body that matches is not parsed.
     */
    private byte[] defaultReceiveData;
    /**
     * Used as both the first delay and the period, and it must be above zero when sending is
     * enabled.
     */
    private long heartBeatInterval;//毫秒
    private boolean sendHeartBeatEnabled;

    public SocketHeartBeatHelper() {

    }

    /**
     * The arrays are shared, not cloned, so changing their contents affects both helpers.
     */
    public SocketHeartBeatHelper copy() {
        SocketHeartBeatHelper helper = new SocketHeartBeatHelper();
        helper.setDefaultSendData(defaultSendData);
        helper.setDefaultReceiveData(defaultReceiveData);
        helper.setHeartBeatInterval(heartBeatInterval);
        helper.setSendHeartBeatEnabled(sendHeartBeatEnabled);
        return helper;
    }

    public SocketHeartBeatHelper setDefaultSendData(byte[] defaultSendData) {
        this.defaultSendData = defaultSendData;
        return this;
    }

    public byte[] getDefaultSendData() {
        return defaultSendData;
    }

    public SocketHeartBeatHelper setDefaultReceiveData(byte[] defaultReceiveData) {
        this.defaultReceiveData = defaultReceiveData;
        return this;
    }

    public byte[] getDefaultReceiveData() {
        return defaultReceiveData;
    }

    public SocketHeartBeatHelper setHeartBeatInterval(long heartBeatInterval) {
        this.heartBeatInterval = heartBeatInterval;
        return this;
    }

    public long getHeartBeatInterval() {
        return heartBeatInterval;
    }

    public SocketHeartBeatHelper setSendHeartBeatEnabled(boolean sendHeartBeatEnabled) {
        this.sendHeartBeatEnabled = sendHeartBeatEnabled;
        return this;
    }

    public boolean isSendHeartBeatEnabled() {
        return sendHeartBeatEnabled;
    }
}
