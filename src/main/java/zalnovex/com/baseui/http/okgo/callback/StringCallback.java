/*
 * Reads the whole response body into one String on the worker thread and returns it for onSuccess.
 */
package zalnovex.com.baseui.http.okgo.callback;

import okhttp3.Response;

/**
 * 返回字符串类型的数据
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(Response response) throws Throwable {
        //编码取自Content-Type,默认UTF-8
        String body = response.body().string();
        response.close();
        return body;
    }
}
