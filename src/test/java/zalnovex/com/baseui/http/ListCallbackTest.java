/*
 * Checks how ListCallback handles failing RetCodes from a LocalHttpServer. The test registers
 * itself on the default EventBus so a session-expired reply, RetCode "-1001", shows up as a
 * LoginEvent in the results list, while a plain negative code must reach onResponseError with the
 * server's message. Both outcomes share one list, so the position of each entry tells which
 * request produced it.
 */
package zalnovex.com.baseui.http;

import static org.junit.Assert.*;

import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import zalnovex.com.baseui.http.okgo.OkGo;

@RunWith(RobolectricTestRunner.class)
public class ListCallbackTest {

    private LocalHttpServer server;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new LocalHttpServer();
        // Registering before any request lets onLoginEvent catch the event the callback posts;
        // tearDown unregisters so the default bus holds no reference to a finished test.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onLoginEvent(EventClass.LoginEvent event) {
        results.add(event);
    }

    private void post(String path) {
        OkGo.post(server.url(path)).execute(new ListCallback() {
            @Override
            public String setListName() {
                // The list name the callback looks for in a reply; neither reply here carries it,
                // so onRequestSuccess is not expected to run.
                return "HoldingInfoList";
            }

            @Override
            public void onResponseError(String message) {
                results.add("error:" + message);
            }

            @Override
            public void onRequestSuccess(JsonArray list) {
                results.add(list);
            }
        });
    }

    @Test
    public void sessionExpiredPostsTheLoginEventAndNegativeCodeReachesOnResponseError() throws Exception {
        // RetCode is a JSON string here, unlike the number JsonCallbackTest sends.
        server.reply("/API/a", "{\"Result\":{\"RetCode\":\"-1001\",\"RetMessage\":\"请重新登录\"}}");
        post("/API/a");
        LocalHttpServer.waitFor(() -> !results.isEmpty());
        assertTrue(results.get(0) instanceof EventClass.LoginEvent);

        server.reply("/API/b", "{\"Result\":{\"RetCode\":\"-1\",\"RetMessage\":\"查询失败\"}}");
        post("/API/b");
        LocalHttpServer.waitFor(() -> results.size() == 2);
        // get(1) being the error for /API/b also requires the first reply to have added only the
        // LoginEvent and no error entry.
        assertEquals("error:查询失败", results.get(1));
    }
}
