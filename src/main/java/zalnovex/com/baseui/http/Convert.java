/*
 * Static helpers that parse JSON from a Reader or a JsonReader into any Type, generic ones
 * included, through one shared Gson instance with default settings.
 */
package zalnovex.com.baseui.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Gson解析,Json的键即实体的字段名
 */
public class Convert {

    private static Gson gson = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return gson.fromJson(reader, type);
    }

    public static <T> T fromJson(Reader reader, Type type) {
        return gson.fromJson(reader, type);
    }
}
