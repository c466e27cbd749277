/*
 * Process-wide holder for the shared OkHttpClient, a main-thread Handler that delivers callbacks,
 * and the common parameters that each Request constructor copies. get and post are static
 * factories; everything else goes through getInstance.
 */
package zalnovex.com.baseui.http.okgo;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import zalnovex.com.baseui.http.okgo.model.HttpParams;
import zalnovex.com.baseui.http.okgo.request.GetRequest;
import zalnovex.com.baseui.http.okgo.request.PostRequest;

/**
 * 网络请求入口,单例;无需初始化,OkHttpClient在第一次请求时创建
 */
public class OkGo {

    private Handler mDelivery;              //用于在主线程执行回调
    private OkHttpClient okHttpClient;
    private HttpParams mCommonParams;       //全局公共请求参数

    private OkGo() {
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static OkGo getInstance() {
        return OkGoHolder.holder;
    }

    /**
     * Holder idiom: the instance is built on first access to getInstance, and JVM class
     * initialization builds it only once.
     */
    private static class OkGoHolder {
        private static OkGo holder = new OkGo();
    }

    /** get请求 */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** post请求 */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        // synchronized so that concurrent first requests share a single client.
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    /** 添加全局公共请求参数,同名参数替换,之后创建的请求都会带上 */
    public OkGo addCommonParams(HttpParams commonParams) {
        // Entries are copied into the shared map, so the argument can be changed afterwards
        // without affecting it.
        if (mCommonParams == null) mCommonParams = new HttpParams();
        mCommonParams.put(commonParams);
        return this;
    }

    /**
     * Returns null until addCommonParams is first called; HttpParams.put(HttpParams) ignores null.
     */
    public HttpParams getCommonParams() {
        return mCommonParams;
    }
}
