/*
 * POST request that sends every stored parameter as a form field, in insertion order, to the url
 * as given.
 */
package zalnovex.com.baseui.http.okgo.request;

import java.util.Map;

import okhttp3.FormBody;
import zalnovex.com.baseui.http.okgo.request.base.Request;

/**
 * Post请求,参数以表单(application/x-www-form-urlencoded)提交
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        // FormBody percent-encodes keys and values, so parameters are stored as raw strings.
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            bodyBuilder.add(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().url(url).tag(tag).post(bodyBuilder.build()).build();
    }
}
