/*
 * Callback that parses the response body into the type given as its subclass's generic argument,
 * and leaves the parsing itself to JsonConvert.
 */
package zalnovex.com.baseui.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import zalnovex.com.baseui.http.okgo.callback.AbsCallback;

/**
 * Json回调,泛型即为解析的类型,由JsonConvert按协定规则解析
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        //取匿名子类上的泛型参数,如 BaseResponse<LoginEntity>
        Type genType = getClass().getGenericSuperclass();
        // The direct superclass must be parameterized, so this class has to be subclassed with a
        // concrete type; otherwise the cast throws ClassCastException.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        JsonConvert<T> convert = new JsonConvert<>(type);
        return convert.convertResponse(response);
    }
}
