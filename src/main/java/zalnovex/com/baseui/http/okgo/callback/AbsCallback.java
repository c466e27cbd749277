/*
 * Base callback that logs each failure with its exception under the OkGo tag and ignores download
 * progress, leaving onSuccess and convertResponse to subclasses.
 */
package zalnovex.com.baseui.http.okgo.callback;

import android.util.Log;

import zalnovex.com.baseui.http.okgo.model.Progress;
import zalnovex.com.baseui.http.okgo.model.Response;

/**
 * 回调的默认实现
 */
public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onError(Response<T> response) {
        Log.e("OkGo", "请求失败", response.getException());
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
