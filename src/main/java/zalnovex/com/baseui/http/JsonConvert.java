/*
 * Turns an OkHttp Response into a value of type T through the Convert helper. convertResponse
 * takes its target from the constructor's Type or Class, or else from this object's generic
 * superclass, then sends Class targets to parseClass, parameterized ones to parseParameterizedType
 * and others to parseType. BaseResponse targets are also checked: the RetCode inside Result
 * decides whether the wrapper is returned or a toast is shown and an exception thrown.
 */
package zalnovex.com.baseui.http;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.briraria.android.frameworkbase.utils.util.ToastUtils;

import zalnovex.com.baseui.http.okgo.convert.Converter;

import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json转换类
 */
public class JsonConvert<T> implements Converter<T> {
    /**
     * Target type; null until a constructor or the first convertResponse call sets it.
     */
    private Type type;
    /**
     * Used only while type is null.
     */
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // With neither set, the type argument of the generic superclass is used, so the
                // converter must be an anonymous subclass such as new JsonConvert<User>(){}; the
                // result is cached in type, so the reflection runs once.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    /**
     * 只有类名的解析
     *
     * @param response
     * @param rawType
     * @return
     * @throws Exception
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        T result = null;
        if (rawType != null) {
            ResponseBody body = response.body();
            if (body == null) return null;
            JsonReader jsonReader = new JsonReader(body.charStream());
            // String, JSONObject and JSONArray take the whole body text; any other class is
            // streamed through the JsonReader. A null rawType or body gives null.
            if (rawType == String.class) result = (T) body.string();
            else if (rawType == JSONObject.class) result = (T) new JSONObject(body.string());
            else if (rawType == JSONArray.class) result = (T) new JSONArray(body.string());
            else {
                result = (T) Convert.fromJson(jsonReader, rawType);
                response.close();
            }
        }
        return result;
    }

    /**
     * 无泛型的解析
     *
     * @param response
     * @param type
     * @return
     * @throws Exception
     */
    private T parseType(Response response, Type type) throws Exception {
        T result = null;
        if (type != null) {
            ResponseBody body = response.body();
            if (body == null) return null;
            JsonReader jsonReader = new JsonReader(body.charStream());
            result = Convert.fromJson(jsonReader, type);
            response.close();
        }
        return result;
    }

    /**
     * 带有泛型的解析
     *
     * @param response
     * @param type
     * @return
     * @throws Exception
     */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        // The body is read to a string once because it is parsed twice below: by JsonParser for
        // the result code and by Convert for the typed value.
        String jsonStr = body.string();
        //得到所有信息,再将其解析
        Reader jsondata = new StringReader(jsonStr);

        Type rawType = type.getRawType();                     //泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0]; //泛型的参数
        if (rawType != BaseResponse.class) {
            //普通的Json解析
            T result = Convert.fromJson(jsondata, type);
            response.close();
            return result;
        } else {
            //自定义BaseResponse解析规则
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = Convert.fromJson(jsondata, SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toLzyResponse();
            } else {
                JsonParser parser = new JsonParser();//创建JSON解析器
                JsonObject json = parser.parse(jsonStr).getAsJsonObject();//创建JsonObject对象
                //得到键值Result对应的json对象
                JsonObject resultObj = json.get("Result").getAsJsonObject();
                String retMessage = resultObj.get("RetMessage").getAsString();
                BaseResponse<T> baseResponse = Convert.fromJson(jsondata, type);
                response.close();
                try {
                    // Example: RetCode 0 returns the parsed wrapper; -3 toasts the message and
                    // throws with a fixed text; 7 toasts and throws with the message itself.
                    int code = resultObj.get("RetCode").getAsInt();
                    Log.d("JsonConvert", "retCode:" + code);
                    if (code == 0) return (T) baseResponse;
                    else if (code < 0) {
                        showToast(retMessage);
                        throw new IllegalStateException("协定的失败回调");
                    } else {
                        showToast(retMessage);
                        throw new IllegalStateException(retMessage);
                    }
                } catch (NumberFormatException ex) {
                    // Reached when RetCode is a non-numeric string such as OK: any non-empty value
                    // counts as success, while an empty one toasts and throws.
                    String retCode = resultObj.get("RetCode").getAsString();
                    if (!TextUtils.isEmpty(retCode))
                        return (T) baseResponse;
                    showToast(retMessage);
                    throw new IllegalStateException(retMessage);
                }
            }
        }
    }

    private void showToast(String msg) {
        new ToastMessageTask().execute(msg);
    }


    /**
     * 在主线程弹出Toast
     */
    private class ToastMessageTask extends AsyncTask<String, String, String> {
        String toastMessage;

        @Override

        protected String doInBackground(String... params) {

            toastMessage = params[0];

            return toastMessage;

        }

        protected void OnProgressUpdate(String... values) {

            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(String result) {
            ToastUtils.showShort(result);
        }
    }
}
