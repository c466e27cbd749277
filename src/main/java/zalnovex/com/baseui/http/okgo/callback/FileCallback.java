/*
 * Streams the response body to disk in 8 KB chunks on the worker thread and posts a new Progress
 * snapshot to the main thread after every chunk. It returns the written file, which Request then
 * hands to onSuccess.
 */
package zalnovex.com.baseui.http.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.model.Progress;

/**
 * 文件下载,响应写入 destFileDir 下的 destFileName,下载进度在主线程回调
 */
public abstract class FileCallback extends AbsCallback<File> {

    private String destFileDir;
    private String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File dir = new File(destFileDir);
        // The result of mkdirs is ignored; if the directory is missing, the FileOutputStream
        // constructor throws and the request ends in onError.
        dir.mkdirs();
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        // contentLength is -1 when the server sends no length, which leaves Progress.fraction at
        // 0.
        long totalSize = body.contentLength();
        long currentSize = 0;
        InputStream is = body.byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                currentSize += len;
                // A new object is made for each chunk because the posted Runnable runs later and
                // must not see later counts.
                final Progress progress = new Progress(currentSize, totalSize);
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(progress);
                    }
                });
            }
            fos.flush();
            return file;
        } finally {
            // Closing in finally releases both the file and the connection even when a read or a
            // write throws.
            fos.close();
            response.close();
        }
    }
}
