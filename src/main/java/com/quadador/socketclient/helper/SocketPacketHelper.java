/*
 * Chooses how SocketClient reads incoming messages, and can be copied so that a connection keeps
 * its own setting.
 */
package com.quadador.socketclient.helper;

/**
 * function:粘包处理：决定怎样从字节流里切出一条消息
 */
public class SocketPacketHelper {

    public enum ReadStrategy {
        /**
         * 每条消息前是4字节大端长度，后面是[cmd][数据]；
         * 读到一条就交给SocketParser解析成实体，放进SocketResponsePacket.getKlineData()
         */
        KLineReader
    }

    /**
     * Starts as null; with null, SocketClient still delivers each message but does not parse it.
     */
    private ReadStrategy readStrategy;

    public SocketPacketHelper() {

    }

    /**
     * The copy has the same strategy, and changing one afterwards does not affect the other.
     */
    public SocketPacketHelper copy() {
        SocketPacketHelper helper = new SocketPacketHelper();
        helper.setReadStrategy(readStrategy);
        return helper;
    }

    public SocketPacketHelper setReadStrategy(ReadStrategy readStrategy) {
        this.readStrategy = readStrategy;
        return this;
    }

    public ReadStrategy getReadStrategy() {
        return readStrategy;
    }
}
