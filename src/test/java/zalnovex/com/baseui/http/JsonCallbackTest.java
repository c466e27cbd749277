/*
 * Sends real OkGo POSTs to a LocalHttpServer and checks how JsonCallback turns JSON replies into
 * success or error callbacks. Each test registers a canned reply, fires the request, then waits on
 * the main looper, where callbacks land, until the lists its callbacks fill show the outcome. One
 * test covers a failing RetCode inside a Result object, which must toast the server's message and
 * reach onError only; the other covers replies with no Result object, converted by the declared
 * type.
 */
package zalnovex.com.baseui.http;

import static org.junit.Assert.*;

import com.briraria.android.frameworkbase.utils.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.huaranpayline.entity.LoginEntity;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    private LocalHttpServer server;
    /**
     * Filled by the callbacks on the main looper and read by the wait conditions and assertions on
     * the test thread.
     */
    private final List<Response<BaseResponse<LoginEntity>>> successes = new ArrayList<>();
    private final List<Response<BaseResponse<LoginEntity>>> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new LocalHttpServer();
        // Done in each setUp because Robolectric gives every test a fresh application.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Each test gets its own server from setUp, so stopping here frees the port and its
        // handlers.
        server.stop();
    }

    /** A log-in request with the reply type LoginActivity uses. */
    private void login(String path) {
        OkGo.<BaseResponse<LoginEntity>>post(server.url(path))
                .execute(new JsonCallback<BaseResponse<LoginEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<LoginEntity>> response) {
                        successes.add(response);
                    }

                    @Override
                    public void onError(Response<BaseResponse<LoginEntity>> response) {
                        // Calling super keeps JsonCallback's own error handling in this override
                        // before the response is recorded.
                        super.onError(response);
                        errors.add(response);
                    }
                });
    }

    @Test
    public void failureCodeToastsTheMessageAndReachesOnError() throws Exception {
        // RetCode is a JSON number here, and RetMessage is the exact text the toast must show.
        server.reply("/API/Logon", "{\"Result\":{\"RetCode\":-1,\"RetMessage\":\"用户名或密码错误\"}}");
        login("/API/Logon");
        // The wait needs both the error callback and the toast, because the assertions below read
        // each of them.
        LocalHttpServer.waitFor(() -> !errors.isEmpty() && ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(successes.isEmpty());
    }

    @Test
    public void repliesWithoutAResultObjectConvertByTheirType() throws Exception {
        final List<Object> bodies = new ArrayList<>();
        // A bare JSON array with no Result object, which the callback must convert straight to
        // List<String>.
        server.reply("/list", "[\"600001\",\"600002\"]");
        OkGo.<List<String>>post(server.url("/list")).execute(new JsonCallback<List<String>>() {
            @Override
            public void onSuccess(Response<List<String>> response) {
                bodies.add(response.body());
            }
        });
        // An object with ResultList but no Result; the second assertion shows its value lands in
        // BaseResponse.datas even with Void as the type argument.
        server.reply("/void", "{\"ResultList\":\"done\"}");
        OkGo.<BaseResponse<Void>>post(server.url("/void")).execute(new JsonCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(Response<BaseResponse<Void>> response) {
                bodies.add(response.body().datas);
            }
        });
        // Both requests are in flight before this single wait, so their replies may arrive in
        // either order; the assertions therefore use contains rather than positions.
        LocalHttpServer.waitFor(() -> bodies.size() == 2);

        assertTrue(bodies.contains(Arrays.asList("600001", "600002")));
        assertTrue(bodies.contains("done"));
    }
}
