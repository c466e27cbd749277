package zalnovex.com.baseui.http.okgo.callback;

import zalnovex.com.baseui.http.okgo.convert.Converter;
import zalnovex.com.baseui.http.okgo.model.Progress;
import zalnovex.com.baseui.http.okgo.model.Response;

/**
 * 请求回调,convertResponse在子线程,其余方法在主线程
 */
public interface Callback<T> extends Converter<T> {

    /** 请求成功 */
    void onSuccess(Response<T> response);

    /** 请求失败:网络错误,404或5xx,数据转换出错 */
    void onError(Response<T> response);

    /** 下载过程中的进度回调 */
    void downloadProgress(Progress progress);
}
