/*
 * Declares callbacks for the start, end, cancellation and progress of sending one packet.
 * SocketClient accepts such a delegate but never calls it.
 */
package com.quadador.socketclient.helper;

import com.quadador.socketclient.SocketClient;

/**
 * function:发送进度（ClientService实现；SocketClient不回调）
 */
public interface SocketClientSendingDelegate {

    void onSendPacketBegin(SocketClient client, SocketPacket packet);

    void onSendPacketEnd(SocketClient client, SocketPacket packet);

    void onSendPacketCancel(SocketClient client, SocketPacket packet);

    void onSendingPacketInProgress(SocketClient client, SocketPacket packet, float sendedProgress, int sendedLength);
}
