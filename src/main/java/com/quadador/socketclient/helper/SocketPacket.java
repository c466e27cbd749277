/*
 * Holds the body of one outgoing message as given by the caller.
 */
package com.quadador.socketclient.helper;

/**
 * function:一条要发送的消息，data是[cmd][数据]，长度头在发送时加上
 */
public class SocketPacket {
    private final byte[] data;

    public SocketPacket(byte[] data) {
        // Stores the caller's array itself, so changing it before the writer sends it changes what
        // is sent.
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
