/*
 * Base for GET and POST requests. It collects the url, tag and parameters through chainable
 * setters that return R, lets the subclass turn them into an okhttp request, and runs that request
 * asynchronously on the shared client. Status checks and the callback's conversion happen on
 * OkHttp's worker thread. Every outcome is posted to the main-thread Handler as exactly one
 * onSuccess or onError.
 */
package zalnovex.com.baseui.http.okgo.request.base;

import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;
import zalnovex.com.baseui.http.okgo.OkGo;
import zalnovex.com.baseui.http.okgo.callback.Callback;
import zalnovex.com.baseui.http.okgo.model.HttpParams;
import zalnovex.com.baseui.http.okgo.model.Response;

/**
 * 所有请求的基类,创建时带上OkGo的公共参数
 *
 * @param <T> 回调数据的类型
 * @param <R> 具体的请求类型,用于链式调用
 */
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    /**
     * A copy made for each request, so a later params call with the same key overwrites a common
     * parameter for this request only.
     */
    protected HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
        //公共参数,同名参数可被之后的params替换
        params.put(OkGo.getInstance().getCommonParams());
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    /**
     * Floats become text through String.valueOf, e.g. 1.5f becomes 1.5.
     */
    @SuppressWarnings("unchecked")
    public R params(String key, float value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    /** 根据url和参数生成okhttp的请求 */
    protected abstract okhttp3.Request generateRequest();

    /**
     * 异步执行:convertResponse在子线程,onSuccess/onError在主线程
     */
    @SuppressWarnings("unchecked")
    public void execute(Callback<?> callback) {
        // The cast is unchecked, so a callback of another type is not detected at this point.
        final Callback<T> mCallback = (Callback<T>) callback;
        // Captured once, so every result callback runs on the main thread.
        final Handler delivery = OkGo.getInstance().getDelivery();
        // generateRequest runs here on the calling thread, so every parameter must be set before
        // execute is called.
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                //404和5xx视为网络错误
                if (code == 404 || code >= 500) {
                    // The response is closed here because convertResponse, which would otherwise
                    // consume it, is skipped.
                    response.close();
                    postError(new IllegalStateException("服务器数据异常,code:" + code));
                    return;
                }
                try {
                    // Runs on OkHttp's worker thread; any Throwable, parse errors included, is
                    // turned into onError.
                    final T body = mCallback.convertResponse(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onSuccess(Response.success(body));
                        }
                    });
                } catch (Throwable e) {
                    postError(e);
                }
            }

            // Shared by network failures, bad status codes and conversion errors, so all three
            // reach onError on the main thread.
            private void postError(final Throwable e) {
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onError(Response.<T>error(e));
                    }
                });
            }
        });
    }
}
