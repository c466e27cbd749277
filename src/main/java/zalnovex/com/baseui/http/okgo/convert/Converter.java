package zalnovex.com.baseui.http.okgo.convert;

import okhttp3.Response;

/**
 * 网络数据转换,在子线程中执行
 */
public interface Converter<T> {

    /**
     * 拿到响应后,将数据转换成需要的格式
     */
    T convertResponse(Response response) throws Throwable;
}
