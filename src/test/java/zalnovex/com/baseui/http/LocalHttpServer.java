/*
 * Tests create one server each, register replies by path with reply, build request URLs with url
 * and stop it in teardown. waitFor drives Robolectric's paused main looper, where OkGo delivers
 * callbacks, until a condition holds or ten seconds pass.
 */
package zalnovex.com.baseui.http;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Loopback HTTP server on an ephemeral port for the HTTP-layer tests. */
public class LocalHttpServer {

    private final HttpServer server;

    public LocalHttpServer() throws IOException {
        // Port 0 has the OS pick a free port, so tests do not clash on a fixed one; a backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
    }

    /**
     * Each call adds a handler for that path on the already running server, which accepts new
     * contexts after start.
     */
    public void reply(final String path, String json) {
        final byte[] body = json.getBytes(StandardCharsets.UTF_8);
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the byte count of the UTF-8 body, not its character count, so
            // multi-byte text such as Chinese messages arrives whole.
            exchange.sendResponseHeaders(200, body.length);
            OutputStream os = exchange.getResponseBody();
            os.write(body);
            os.close();
        });
    }

    public String url(String path) {
        // The port is read back from the bound address because it is only known after binding.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the paused main looper until the condition holds (callbacks arrive there). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idle runs the tasks already queued on the main looper; the short sleep then lets the
            // HTTP threads make progress before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Once the deadline passes, this fails with a message instead of letting the test go on
        // with missing results.
        assertTrue("callback did not arrive", condition.getAsBoolean());
    }
}
