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
import zalnovex.com.baseui.http.okgo.model.HttpParams;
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
    public void loginReplyWithSessionIdRetCodeIsASuccess() throws Exception {
        HttpParams common = new HttpParams();
        common.put("SESSION_ID", "old", new boolean[0]);
        common.put("USER_ID", "", new boolean[0]);
        OkGo.getInstance().addCommonParams(common);
        server.reply("/API/Logon", "{\"Result\":{\"RetCode\":\"7301862291045523\",\"RetMessage\":\"登录成功\","
                + "\"UserID\":\"100234\",\"TradeSite\":0}}");
        login("/API/Logon");
        LocalHttpServer.waitFor(() -> !successes.isEmpty());

        LoginEntity entity = successes.get(0).body().data;
        assertEquals("7301862291045523", entity.getRetCode());
        assertEquals("100234", entity.getUserID());
        String request = server.requests.get("/API/Logon");
        assertTrue(request, request.contains("LOGONTYPE=android&PASSWORD=1") && request.contains("SESSION_ID=old"));
        assertTrue(request, request.contains("USER_ID=100234") && !request.contains("USER_ID=&"));
        assertTrue(errors.isEmpty());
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
