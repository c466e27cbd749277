/*
 * GET request that builds its URL by appending every stored parameter as a query parameter, in
 * insertion order, then attaches the tag.
 */
package zalnovex.com.baseui.http.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;
import zalnovex.com.baseui.http.okgo.request.base.Request;

/**
 * Get请求,参数拼接在url后
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        // HttpUrl.parse returns null for a malformed or non-http(s) url, which makes this line
        // throw.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).tag(tag).get().build();
    }
}
