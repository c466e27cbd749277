/*
 * Gathers what the app-level tests share: starting StandInServer in this JVM on its fixed HTTP and
 * socket ports, logging a user in over HTTP and storing the session as the app would, and waiting
 * on Robolectric's main looper while background threads run. login calls start itself, so tests
 * that only need a session call login alone.
 */
package zalnovex.com.huaranpayline;

import static org.junit.Assert.fail;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import zalnovex.com.baseui.http.UrlCenter;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.HttpParams;
import zalnovex.com.huaranpayline.account.Account;
import zalnovex.com.huaranpayline.account.InitWorkManager;

/** Test helper: the stand-in server in this JVM, a logged-in session, and waiting on the main looper. */
public final class StandIn {

    public static void start() throws Exception {
        StandInServer.start(StandInServer.HTTP_PORT, StandInServer.SOCKET_PORT);
    }

    /** Logs user 100234 in over HTTP and keeps the session the way LoginActivity does. */
    public static Account login() throws Exception {
        // Starting first means the login request reaches the server even when no test started it.
        start();
        HttpURLConnection c = (HttpURLConnection) new URL(UrlCenter.Login).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            // A form body with the fields the login endpoint reads; the password matches the one
            // stored on the Account below.
            o.write("LOGONTYPE=android&PASSWORD=1&USER_ID=100234&ContextType=json".getBytes(StandardCharsets.UTF_8));
        }
        // Only the reply's Result object is read, and its fields fill the Account.
        JsonObject result = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("Result");
        Account account = new Account();
        account.setUserId(result.get("UserID").getAsString());
        // The session id is taken from the reply's RetCode field, and later requests send it as
        // SESSION_ID.
        account.setSESSION_ID(result.get("RetCode").getAsString());
        account.setPassword("1");
        InitWorkManager.setAccount(account);
        HttpParams params = new HttpParams();
        params.put("SESSION_ID", account.getSESSION_ID());
        params.put("USER_ID", account.getUserId());
        params.put("ContextType", "json");
        // Common params go with every later OkGo request, so screens and callbacks under test send
        // this session without passing through a login screen.
        OkGo.getInstance().addCommonParams(params);
        return account;
    }

    /** Runs the main looper (and lets background threads work) until the condition holds, for up to 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Advances the paused main looper by 20 ms of its clock, running the tasks due by
            // then, while the real sleep lets socket and HTTP threads post more work.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle runs tasks posted just as the condition turned true, so the caller's
        // assertions see their effects.
        ShadowLooper.shadowMainLooper().idle();
    }
}
