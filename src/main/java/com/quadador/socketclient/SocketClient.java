/*
 * Keeps one TCP connection at a time. connect() builds a Connection from a snapshot of the address
 * and helpers and opens it on its own thread. Once the socket is up, that Connection starts a
 * writer that drains sendingQueue, a reader that cuts incoming messages out of the stream and
 * parses them, and an optional heartbeat timer that feeds the same queue. The fields state and
 * connection, and each Connection's writer, timer, connected and closed flags, change only under
 * the SocketClient lock. The first of a connect failure, the writer ending, the reader ending or
 * disconnect() runs close(), which stops everything once and returns the client to Disconnected so
 * connect() can run again.
 */
package com.quadador.socketclient;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quadador.socketclient.helper.SocketClientAddress;
import com.quadador.socketclient.helper.SocketClientDelegate;
import com.quadador.socketclient.helper.SocketClientSendingDelegate;
import com.quadador.socketclient.helper.SocketConfigure;
import com.quadador.socketclient.helper.SocketHeartBeatHelper;
import com.quadador.socketclient.helper.SocketPacket;
import com.quadador.socketclient.helper.SocketPacketHelper;
import com.quadador.socketclient.helper.SocketResponsePacket;
import com.quadador.socketclient.socketParser.SocketParser;
import com.quadador.socketclient.util.ByteUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * function:行情Socket客户端
 * connect()立即返回，后台线程连接；连上后一个线程读、一个线程按调用顺序写、一个定时器发心跳。
 * 每条消息两个方向都是：4字节大端长度 + [cmd][数据]。
 * 所有回调都在主线程。
 */
public class SocketClient {

    private static final String TAG = "SocketClient";

    /**
     * connect() starts only from Disconnected; Connecting lasts until the socket connects or
     * fails, and sendData queues only in Connected.
     */
    private enum State {
        Disconnected, Connecting, Connected
    }

    private final SocketClientAddress address = new SocketClientAddress();
    private final SocketPacketHelper socketPacketHelper = new SocketPacketHelper();
    private final SocketHeartBeatHelper heartBeatHelper = new SocketHeartBeatHelper();
    private String charsetName;

    /**
     * Copy-on-write, so the main thread iterates over a snapshot; a delegate registered during a
     * callback is first called on the next event.
     */
    private final List<SocketClientDelegate> delegates = new CopyOnWriteArrayList<>();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Written only under the lock; volatile so that isDisconnected can read it without locking.
     */
    private volatile State state = State.Disconnected;
    /**
     * The connection in use; null while disconnected.
     */
    private Connection connection;

    public SocketClient() {

    }

    /**
     * Returns the object the client holds, not a copy, as the helper getters below do too; changes
     * to it take effect at the next connect().
     */
    public SocketClientAddress getAddress() {
        return address;
    }

    public SocketClient setCharsetName(String charsetName) {
        this.charsetName = charsetName;
        return this;
    }

    public SocketPacketHelper getSocketPacketHelper() {
        return socketPacketHelper;
    }

    public SocketHeartBeatHelper getHeartBeatHelper() {
        return heartBeatHelper;
    }

    public void registerSocketClientDelegate(SocketClientDelegate delegate) {
        delegates.add(delegate);
    }

    /**
     * 发送进度不回调：唯一注册的ClientService回调都是空的
     */
    public void registerSocketClientSendingDelegate(SocketClientSendingDelegate delegate) {
    }

    public boolean isDisconnected() {
        return state == State.Disconnected;
    }

    /**
     * 后台连接，立即返回；不是断开状态时不做任何事。
     * 地址和各helper在这里复制一份，连接期间再改它们不影响这次连接。
     */
    public void connect() {
        final Connection c;
        synchronized (this) {
            // A call made while Connecting or Connected returns here, so no second Connection is
            // created while one is pending or up.
            if (state != State.Disconnected) {
                return;
            }
            state = State.Connecting;
            SocketConfigure configure = new SocketConfigure()
                    .setCharsetName(charsetName)
                    .setAddress(address)
                    .setSocketPacketHelper(socketPacketHelper)
                    .setHeartBeatHelper(heartBeatHelper);
            // Stored before the thread starts so that disconnect() during the connect attempt can
            // find this connection and close it.
            c = connection = new Connection(configure);
        }
        // open() can block for up to the connection timeout, so it runs off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                c.open();
            }
        }, TAG + "-connect").start();
    }

    /**
     * 关闭当前连接，不阻塞；已断开时不做任何事。
     */
    public void disconnect() {
        Connection c;
        synchronized (this) {
            // Only the reference is read under the lock; close() takes the same lock itself. A
            // null reference means there is nothing to close.
            c = connection;
        }
        if (c != null) {
            c.close();
        }
    }

    /**
     * 没连上时丢弃并返回null；否则排队，由写线程按调用顺序发送。
     */
    public SocketPacket sendData(byte[] data) {
        synchronized (this) {
            // Checking state and using connection under one lock means Connected here always comes
            // with a non-null connection.
            if (state != State.Connected) {
                return null;
            }
            SocketPacket packet = new SocketPacket(data);
            // The queue is unbounded, so add returns at once; the writer sends packets in the
            // order they were added.
            connection.sendingQueue.add(packet);
            return packet;
        }
    }

    /**
     * One socket with its threads. A closed connection never opens again; connect() makes a new one.
     */
    private class Connection {
        final SocketConfigure configure;
        final Socket socket = new Socket();
        /**
         * Shared by sendData and the heartbeat timer; the writer thread is its only consumer.
         */
        final LinkedBlockingQueue<SocketPacket> sendingQueue = new LinkedBlockingQueue<>();
        /**
         * Set in open() and read in close(), both under the lock; null means the thread or timer
         * was never started.
         */
        Thread writer;
        ScheduledExecutorService heartBeatTimer;
        /**
         * connected tells close() to report onDisconnected; closed keeps a late open() from
         * starting threads and turns later close() calls into no-ops.
         */
        boolean connected;
        boolean closed;

        Connection(SocketConfigure configure) {
            this.configure = configure;
        }

        void open() {
            SocketClientAddress address = configure.getAddress();
            try {
                // Blocks until the socket connects or the timeout in ms passes, where 0 waits
                // without limit; a non-numeric port or an unresolvable host also ends up in the
                // catch.
                socket.connect(address.getInetSocketAddress(), address.getConnectionTimeout());
            } catch (Exception e) {
                Log.d(TAG, "连接失败 " + e);
                // connected is still false, so close() only returns the client to Disconnected and
                // posts nothing.
                close();
                return;
            }
            final SocketHeartBeatHelper heartBeat = configure.getHeartBeatHelper();
            synchronized (SocketClient.this) {
                // disconnect() may have closed this connection while connect was blocking; without
                // this check the threads would start on a closed socket.
                if (closed) {
                    return;
                }
                connected = true;
                state = State.Connected;
                // Posted before the reader starts, so onConnected comes before every response.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (SocketClientDelegate delegate : delegates) {
                            delegate.onConnected(SocketClient.this);
                        }
                    }
                });
                // Writer, reader and timer all start inside the lock, so close() either sees them
                // and stops them or has already run and prevented them from starting.
                writer = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        write();
                    }
                }, TAG + "-write");
                writer.start();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        read();
                    }
                }, TAG + "-read").start();
                // Heartbeats go through sendingQueue, so their bytes never interleave with a user
                // message. The first is sent one interval after connecting and then one every
                // interval ms; scheduleAtFixedRate rejects an interval of zero or less.
                if (heartBeat.isSendHeartBeatEnabled()) {
                    heartBeatTimer = Executors.newSingleThreadScheduledExecutor();
                    heartBeatTimer.scheduleAtFixedRate(new Runnable() {
                        @Override
                        public void run() {
                            sendingQueue.add(new SocketPacket(heartBeat.getDefaultSendData()));
                        }
                    }, heartBeat.getHeartBeatInterval(), heartBeat.getHeartBeatInterval(), TimeUnit.MILLISECONDS);
                }
            }
        }

        /**
         * 写线程：每条先写长度（ByteUtils.writeInt，大端），再写[cmd][数据]
         */
        void write() {
            try {
                OutputStream out = new BufferedOutputStream(socket.getOutputStream());
                while (true) {
                    // take() waits for the next packet; the interrupt from close() ends the wait
                    // with InterruptedException.
                    final byte[] data = sendingQueue.take().getData();
                    // The header counts only the body: a 5-byte body (cmd plus 4 data bytes) goes
                    // out as 00 00 00 05 and then those 5 bytes, 9 bytes in all.
                    out.write(ByteUtils.writeInt(data.length));
                    out.write(data);
                    // Flushing after each message keeps a packet from waiting in the buffer for
                    // the next one.
                    out.flush();
                }
            } catch (IOException | InterruptedException e) {
                Log.d(TAG, "写结束 " + e);
            }
            // A write failure ends the whole connection, not just the writer.
            close();
        }

        /**
         * 读线程（粘包处理）：不管一次读到多少字节，都先读满4字节长度，再读满这么多字节的消息体。
         * KLineReader时消息体交给SocketParser，实体放进SocketResponsePacket.getKlineData()。
         */
        void read() {
            try {
                DataInputStream din = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                byte[] head = new byte[4];
                while (true) {
                    // End of stream throws EOFException, which ends the loop, and the connection
                    // is closed.
                    din.readFully(head);
                    // A negative length makes the allocation throw NegativeArraySizeException; the
                    // catch below handles it as a RuntimeException and the connection closes.
                    byte[] body = new byte[ByteUtils.byteToInt(head)];
                    din.readFully(body);
                    InputStream bodyStream = ByteUtils.bytes2InputStream(body);
                    if (bodyStream == null) {
                        continue;//空消息
                    }
                    final SocketResponsePacket packet = new SocketResponsePacket();
                    // Only a body equal byte for byte to the receive heartbeat counts as a
                    // heartbeat; if no receive data is set, nothing matches.
                    boolean heartBeat = Arrays.equals(body, configure.getHeartBeatHelper().getDefaultReceiveData());
                    // Heartbeats, and messages under any other read strategy or none, are still
                    // delivered to the delegates, with getKlineData() null.
                    if (!heartBeat && configure.getSocketPacketHelper().getReadStrategy()
                            == SocketPacketHelper.ReadStrategy.KLineReader) {
                        DataInputStream in = new DataInputStream(bodyStream);
                        // The first body byte is read as cmd, and the rest of the stream is left
                        // for SocketParser.
                        packet.setKlineData(SocketParser.setCmdChangeData(in.readByte(), in));
                    }
                    // A new final packet is made for each message, so each posted callback sees
                    // its own response while the loop moves on.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (SocketClientDelegate delegate : delegates) {
                                delegate.onResponse(SocketClient.this, packet);
                            }
                        }
                    });
                }
            } catch (IOException | RuntimeException e) {
                Log.d(TAG, "读结束 " + e);
            }
            close();
        }

        /**
         * 只关一次：关socket、停线程，连上过的才报断开
         */
        void close() {
            synchronized (SocketClient.this) {
                // Several paths reach close(); only the first call does the work.
                if (closed) {
                    return;
                }
                closed = true;
                // Only the current connection clears the reference and returns the client to
                // Disconnected, which lets connect() run again.
                if (connection == this) {
                    connection = null;
                    state = State.Disconnected;
                }
                if (heartBeatTimer != null) {
                    heartBeatTimer.shutdownNow();
                }
                if (writer != null) {
                    // The interrupt wakes the writer from take(); the reader is woken by closing
                    // the socket below.
                    writer.interrupt();
                }
                if (connected) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (SocketClientDelegate delegate : delegates) {
                                delegate.onDisconnected(SocketClient.this);
                            }
                        }
                    });
                }
            }
            try {
                // Closing the socket after the lock is released makes the reader's blocked read
                // throw, which ends that thread.
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
