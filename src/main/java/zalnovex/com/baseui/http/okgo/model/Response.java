/*
 * Result passed to callbacks, built only through success or error. success sets only the body and
 * error only the exception; the other field stays null.
 */
package zalnovex.com.baseui.http.okgo.model;

/**
 * 请求结果:成功时带转换后的数据,失败时带异常
 */
public final class Response<T> {

    private T body;
    private Throwable throwable;

    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(Throwable throwable) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }
}
