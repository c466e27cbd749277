/*
 * Request parameters kept in an insertion-ordered string map, which GetRequest and PostRequest
 * emit in that order. Putting an existing key again overwrites its value but keeps its original
 * position.
 */
package zalnovex.com.baseui.http.okgo.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 请求参数,按加入的顺序保存
 */
public class HttpParams implements Serializable {
    private static final long serialVersionUID = 7369819159227055048L;

    /** 普通的键值对参数 */
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(HttpParams params) {
        if (params == null) return;
        urlParamsMap.putAll(params.urlParamsMap);
    }

    /**
     * 同名参数替换
     */
    public void put(String key, String value, boolean... isReplace) {
        // A null key or a null value is dropped without error.
        if (key == null || value == null) return;
        urlParamsMap.put(key, value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }
}
