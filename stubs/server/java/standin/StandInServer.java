/*
 * Stand-in for the app's server (stubs/server), which can't be had: one program serving the HTTP
 * API and data files (port 3131) and the quote socket (port 5000) on loopback, over one market and
 * one set of accounts loaded from stubs/server/market.txt. Nothing is canned: every reply is
 * computed from that state, the clock and the request.
 *
 *   javac -d target/standin stubs/server/java/standin/*.java
 *   java -cp target/standin standin.StandInServer [--http 3131] [--socket 5000] [--data stubs/server/market.txt]
 *
 * Tests start it in their JVM with StandInServer.start(3131, 5000) (once per JVM; later calls,
 * also from other class loaders, find it running) and may stop it with StandInServer.stop().
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import standin.Market.Product;

public final class StandInServer {

    public static final int HTTP_PORT = 3131;
    public static final int SOCKET_PORT = 5000;
    public static final String DATA_FILE = "stubs/server/market.txt";

    /** The thread that holds a running server; found by name, so the check spans class loaders. */
    private static final String KEEPER = "standin-server";
    private static final String SPLIT = "/hqApplet/data/split/";

    private final Exchange exchange;
    private final HttpServer http;
    private final ExecutorService httpThreads;
    private final QuoteSocket quotes;
    private final ScheduledExecutorService ticker;

    private StandInServer(int httpPort, int socketPort, String dataFile) throws IOException {
        exchange = new Exchange(new DataFile(Paths.get(dataFile)));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
        try {
            quotes = new QuoteSocket(exchange, socketPort);
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }
        httpThreads = Executors.newFixedThreadPool(4, r -> daemon(r, "standin-http"));
        http.setExecutor(httpThreads);
        http.createContext("/", this::handle);
        http.start();
        ticker = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "standin-tick"));
        int tick = exchange.market.tickSeconds;
        ticker.scheduleAtFixedRate(() -> {
            try {
                exchange.tick();
                quotes.push();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, tick, tick, TimeUnit.SECONDS);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private void close() {
        ticker.shutdownNow();
        quotes.close();
        http.stop(0);
        httpThreads.shutdownNow();
    }

    /** Starts the server with the shipped data file, unless one is already running in this JVM. */
    public static void start(int httpPort, int socketPort) throws IOException {
        start(httpPort, socketPort, DATA_FILE);
    }

    public static void start(int httpPort, int socketPort, String dataFile) throws IOException {
        synchronized (KEEPER.intern()) {
            if (keeper() != null) return;
            StandInServer server = new StandInServer(httpPort, socketPort, dataFile);
            daemon(() -> {
                try {
                    new CountDownLatch(1).await();
                } catch (InterruptedException e) {
                    // stop()
                }
                server.close();
            }, KEEPER).start();
        }
    }

    /** Stops the server running in this JVM, if any. */
    public static void stop() {
        synchronized (KEEPER.intern()) {
            Thread keeper = keeper();
            if (keeper == null) return;
            keeper.interrupt();
            try {
                keeper.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static Thread keeper() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (KEEPER.equals(t.getName()) && t.isAlive()) return t;
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        int httpPort = HTTP_PORT, socketPort = SOCKET_PORT;
        String data = DATA_FILE;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--http": httpPort = Integer.parseInt(args[i + 1]); break;
                case "--socket": socketPort = Integer.parseInt(args[i + 1]); break;
                case "--data": data = args[i + 1]; break;
                default: throw new IllegalArgumentException("usage: [--http 3131] [--socket 5000] [--data " + DATA_FILE + "]");
            }
        }
        start(httpPort, socketPort, data);
        System.out.println("stand-in server: HTTP on 127.0.0.1:" + httpPort + ", quote socket on 127.0.0.1:" + socketPort
                + ", data " + data);
        keeper().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/API/")) {
                Map<String, String> params = form(ex.getRequestURI().getRawQuery());
                params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                String json = exchange.api(path.substring(5), params);
                if (json == null) reply(ex, 404, "text/plain", new byte[0]);
                else reply(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/hqApplet/data/productinfo.dat")) {
                byte[] body;
                synchronized (exchange) {
                    body = Wire.updateCode(exchange.market, exchange.now());
                }
                reply(ex, 200, "application/octet-stream", gzip(body));
            } else if (path.equals("/hqApplet/data/CreateXMLClass.xml")) {
                reply(ex, 200, "text/xml; charset=GBK", classXml().getBytes(Charset.forName("GBK")));
            } else if (path.startsWith(SPLIT)) {
                byte[] page = splitPage(path.substring(SPLIT.length()).split("/"));
                if (page == null) reply(ex, 404, "text/plain", new byte[0]);
                else reply(ex, 200, "application/octet-stream", gzip(page));
            } else {
                reply(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    /** split/<market>/<code>/<day|5min|min>/<n>.zip: history page n, null when there is none. */
    private byte[] splitPage(String[] parts) throws IOException {
        if (parts.length != 4 || !parts[3].matches("\\d{1,6}\\.zip")) return null;
        int type = Market.typeOf(parts[2]);
        int n = Integer.parseInt(parts[3].substring(0, parts[3].length() - 4));
        synchronized (exchange) {
            Product p = exchange.market.product(parts[1]);
            if (p == null || !p.market.equals(parts[0]) || type < 0) return null;
            return Wire.historyPage(exchange.market, p, type, n);
        }
    }

    /** The zxmessage layout XmlToObj reads: one entry per product with its class. */
    private String classXml() {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"GBK\"?>\n<root>\n");
        synchronized (exchange) {
            Market m = exchange.market;
            for (Product p : m.products) {
                x.append("<zxmessage cc_classid=\"").append(xml(p.classId)).append("\">")
                        .append("<cc_commodity_id>").append(xml(p.code)).append("</cc_commodity_id>")
                        .append("<cc_name>").append(xml(p.className)).append("</cc_name>")
                        .append("<cc_desc>").append(xml(p.name)).append("</cc_desc>")
                        .append("<cc_fullname>").append(xml(p.name)).append("</cc_fullname>")
                        .append("<cc_pricetype>0</cc_pricetype>")
                        .append("<cc_remark></cc_remark>")
                        .append("<market_name>").append(xml(m.name)).append("</market_name>")
                        .append("<market>").append(xml(p.market)).append("</market>")
                        .append("</zxmessage>\n");
            }
        }
        return x.append("</root>\n").toString();
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(buffer)) {
            gz.write(data);
        }
        return buffer.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
