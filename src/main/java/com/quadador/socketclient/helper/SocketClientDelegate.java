package com.quadador.socketclient.helper;

import android.support.annotation.NonNull;

import com.quadador.socketclient.SocketClient;

/**
 * function:连接状态和收到的消息，都在主线程回调
 */
public interface SocketClientDelegate {

    void onConnected(SocketClient client);

    /**
     * Only for a connection that had connected; a failed connect reports nothing.
     */
    void onDisconnected(SocketClient client);

    void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket);
}
