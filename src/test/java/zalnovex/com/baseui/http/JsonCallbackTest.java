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
import java.util.List;

import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.baseui.http.okgo.request.PostRequest;
import zalnovex.com.huaranpayline.entity.LoginEntity;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    private LocalHttpServer server;
    private final List<Response<BaseResponse<LoginEntity>>> successes = new ArrayList<>();
    private final List<Response<BaseResponse<LoginEntity>>> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new LocalHttpServer();
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The log-in request as LoginActivity sends it. */
    private void login(String path) {
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(server.url(path))
                .params("LOGONTYPE", "android", new boolean[0]))
                .params("PASSWORD", "1", new boolean[0]))
                .params("USER_ID", "100234", new boolean[0]))
                .params("ContextType", "json", new boolean[0]))
                .execute(new JsonCallback<BaseResponse<LoginEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<LoginEntity>> response) {
                        successes.add(response);
                    }

                    @Override
                    public void onError(Response<BaseResponse<LoginEntity>> response) {
                        super.onError(response);
                        errors.add(response);
                    }
                });
    }

    @Test
    public void failureCodeToastsTheMessageAndReachesOnError() throws Exception {
        server.reply("/API/Logon", "{\"Result\":{\"RetCode\":-1,\"RetMessage\":\"用户名或密码错误\"}}");
        login("/API/Logon");
        LocalHttpServer.waitFor(() -> !errors.isEmpty() && ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(successes.isEmpty());
    }
}
