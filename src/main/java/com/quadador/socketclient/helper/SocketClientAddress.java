/*
 * Holds the remote host, the port (kept as text) and the connect timeout, and builds the socket
 * address from them when connect() needs it. Setters return this so calls can be chained.
 */
package com.quadador.socketclient.helper;

import java.net.InetSocketAddress;

/**
 * function:socket地址：远程IP、端口和连接超时
 */
public class SocketClientAddress {
    private String remoteIP;
    private String remotePort;
    private int connectionTimeout;//毫秒

    public SocketClientAddress() {

    }

    /**
     * Copies field by field, so later setter calls on either object do not affect the other.
     */
    public SocketClientAddress copy() {
        SocketClientAddress address = new SocketClientAddress();
        address.setRemoteIP(remoteIP);
        address.setRemotePort(remotePort);
        address.setConnectionTimeout(connectionTimeout);
        return address;
    }

    public SocketClientAddress setRemoteIP(String remoteIP) {
        this.remoteIP = remoteIP;
        return this;
    }

    public SocketClientAddress setRemotePort(String remotePort) {
        this.remotePort = remotePort;
        return this;
    }

    public SocketClientAddress setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
        return this;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    /**
     * The port is kept as text; a non-numeric port throws NumberFormatException here.
     */
    public InetSocketAddress getInetSocketAddress() {
        // InetSocketAddress also throws IllegalArgumentException for a port outside 0 to 65535,
        // and it leaves an unresolvable host unresolved, so the failure appears when connecting.
        return new InetSocketAddress(remoteIP, Integer.parseInt(remotePort));
    }
}
