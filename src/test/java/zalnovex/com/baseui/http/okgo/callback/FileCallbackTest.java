package zalnovex.com.baseui.http.okgo.callback;

import static org.junit.Assert.*;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import zalnovex.com.baseui.http.LocalHttpServer;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.HttpParams;
import zalnovex.com.baseui.http.okgo.model.Progress;
import zalnovex.com.baseui.http.okgo.model.Response;
import zalnovex.com.baseui.http.okgo.request.GetRequest;

@RunWith(RobolectricTestRunner.class)
public class FileCallbackTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private LocalHttpServer server;
    private final List<Object> results = new ArrayList<>();
    private final List<Progress> progress = new ArrayList<>();
    private boolean offMainThread;

    @Before
    public void setUp() throws Exception {
        server = new LocalHttpServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void download(String path, String dir) {
        ((GetRequest) OkGo.get(server.url(path)).tag(this)).execute(new FileCallback(dir, "3.zip") {
            @Override
            public void onSuccess(Response<File> response) {
                offMainThread |= Looper.myLooper() != Looper.getMainLooper();
                results.add(response.body());
            }

            @Override
            public void downloadProgress(Progress p) {
                super.downloadProgress(p);
                offMainThread |= Looper.myLooper() != Looper.getMainLooper();
                progress.add(p);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                results.add(response.getException());
            }
        });
    }

    @Test
    public void savesTheBodyIntoDirAndNameAndReportsProgress() throws Exception {
        HttpParams common = new HttpParams();
        common.put("ContextType", "json");
        OkGo.getInstance().addCommonParams(common);
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
        server.reply("/hqApplet/data/split/00/600001/day/3.zip", 200, data);
        String dir = tmp.getRoot().getAbsolutePath() + "/600001/day/";
        download("/hqApplet/data/split/00/600001/day/3.zip", dir);
        LocalHttpServer.waitFor(() -> !results.isEmpty());

        File file = (File) results.get(0);
        assertEquals(new File(dir, "3.zip"), file);
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        assertEquals(1f, progress.get(progress.size() - 1).fraction, 0f);
        assertFalse("callbacks run on the main thread", offMainThread);
        String request = server.requests.get("/hqApplet/data/split/00/600001/day/3.zip");
        assertTrue(request, request.startsWith("GET null ") && request.contains("ContextType=json"));
    }

    @Test
    public void notFoundReachesOnErrorAndWritesNoFile() throws Exception {
        server.reply("/hqApplet/data/split/00/600001/day/9.zip", 404, new byte[0]);
        String dir = tmp.getRoot().getAbsolutePath() + "/";
        download("/hqApplet/data/split/00/600001/day/9.zip", dir);
        LocalHttpServer.waitFor(() -> !results.isEmpty());

        assertTrue(results.get(0) instanceof Throwable);
        assertFalse(new File(dir, "3.zip").exists());
    }
}
