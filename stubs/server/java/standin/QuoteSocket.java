/*
 * Stand-in for the app's server (stubs/server): the quote socket (port 5000). Frames in both
 * directions are a 4-byte big-endian length, then [cmd][payload]. Right after a connection it
 * pushes cmd 8 (today's sessions); it answers cmd 3, 4, 5, 6, 7 and 21 from the shared market,
 * accepts cmd 13 and 22, echoes heartbeats (cmd 0) and pushes the rank rows (cmd 5) and the
 * subscribed products' quotes (cmd 4) again after every tick.
 */
package standin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Market.Product;

final class QuoteSocket {

    /** Largest frame accepted from a client. */
    private static final int MAX_FRAME = 1 << 20;

    private final Exchange exchange;
    private final ServerSocket server;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();

    QuoteSocket(Exchange exchange, int port) throws IOException {
        this.exchange = exchange;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread accept = new Thread(this::accept, "standin-quote-accept");
        accept.setDaemon(true);
        accept.start();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Connection c = new Connection(server.accept());
                connections.add(c);
                Thread t = new Thread(c, "standin-quote-" + c.socket.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** After a tick: the rank rows and the subscribed quotes of every connection. */
    void push() {
        for (Connection c : connections) c.push();
    }

    void close() {
        try {
            server.close();
        } catch (IOException e) {
            // already closed
        }
        for (Connection c : connections) c.close();
    }

    private interface BodyMaker {
        byte[] make() throws IOException;
    }

    private final class Connection implements Runnable {
        final Socket socket;
        volatile DataOutputStream out;
        /** The last cmd 5 request: sortby, isDesc, start, end. */
        int[] rank;
        /** The products of the last cmd 4 request and its isAll. */
        List<Product> watched = new ArrayList<>();
        byte watchedAll;
        boolean codesSent;

        Connection(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                socket.setTcpNoDelay(true);
                out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                send(() -> Wire.tradeTimes(exchange.market, exchange.now()));
                while (true) {
                    int length = in.readInt();
                    if (length < 1 || length > MAX_FRAME) break;
                    byte[] body = new byte[length];
                    in.readFully(body);
                    try {
                        handle(body);
                    } catch (EOFException e) {
                        // a request shorter than its layout: dropped
                    }
                }
            } catch (IOException e) {
                // disconnected
            } finally {
                close();
            }
        }

        private void handle(byte[] body) throws IOException {
            DataInputStream r = new DataInputStream(new ByteArrayInputStream(body));
            Market m = exchange.market;
            switch (r.readByte()) {
                case 0:
                    write(new byte[]{0});
                    break;
                case 3:
                    r.readInt();
                    r.readInt();
                    codesSent = true;
                    send(() -> Wire.updateCode(m, exchange.now()));
                    break;
                case 4: {
                    byte isAll = r.readByte();
                    int n = r.readInt();
                    List<Product> products = new ArrayList<>();
                    for (int i = 0; i < n; i++) {
                        String code = Wire.readString(r);
                        Wire.readString(r);
                        String market = Wire.readString(r);
                        Product p = m.product(code);
                        if (p != null && p.market.equals(market)) products.add(p);
                    }
                    synchronized (this) {
                        watched = products;
                        watchedAll = isAll;
                    }
                    send(() -> Wire.productCode(m, isAll, products, exchange.now()));
                    break;
                }
                case 5: {
                    int[] request = {r.readUnsignedByte(), r.readUnsignedByte(), r.readInt(), r.readInt()};
                    synchronized (this) {
                        rank = request;
                    }
                    // names first, so the rows' codes are known when they arrive
                    if (!codesSent) send(() -> Wire.updateCode(m, exchange.now()));
                    codesSent = true;
                    send(() -> Wire.priceRank(m, request[0], request[1] == 1, request[2], request[3]));
                    break;
                }
                case 6: {
                    int n = r.readUnsignedByte();
                    r.readByte();
                    List<Product> products = new ArrayList<>();
                    for (int i = 0; i < n; i++) {
                        Product p = m.product(Wire.readString(r));
                        String market = Wire.readString(r);
                        r.readByte();
                        if (p != null && p.market.equals(market)) products.add(p);
                    }
                    byte type = r.readByte();
                    for (Product p : products) send(() -> Wire.timeShared(p, type, exchange.now()));
                    break;
                }
                case 7: {
                    String market = Wire.readString(r);
                    Product p = m.product(Wire.readString(r));
                    byte type = r.readByte();
                    r.readLong();
                    long size = r.readLong();
                    if (p != null && p.market.equals(market)) send(() -> Wire.dealDetails(p, type, size, exchange.now()));
                    break;
                }
                case 21: {
                    String market = Wire.readString(r);
                    Product p = m.product(Wire.readString(r));
                    int type = r.readInt();
                    long start = r.readLong();
                    if (p != null && p.market.equals(market)) send(() -> Wire.kLine(m, p, type, start));
                    break;
                }
                default:
                    // 13 (the page the phone shows), 22 (K线明细) and others: accepted, no reply
                    break;
            }
        }

        void push() {
            int[] request;
            List<Product> products;
            byte isAll;
            synchronized (this) {
                request = rank;
                products = watched;
                isAll = watchedAll;
            }
            Market m = exchange.market;
            try {
                if (request != null) send(() -> Wire.priceRank(m, request[0], request[1] == 1, request[2], request[3]));
                if (!products.isEmpty()) send(() -> Wire.productCode(m, isAll, products, exchange.now()));
            } catch (IOException e) {
                close();
            }
        }

        /** Makes the body under the exchange's lock, then writes it as one frame. */
        private void send(BodyMaker maker) throws IOException {
            byte[] body;
            synchronized (exchange) {
                body = maker.make();
            }
            write(body);
        }

        private synchronized void write(byte[] body) throws IOException {
            if (out == null) return;
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        }

        void close() {
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
