/*
 * Turns each element of a JSON array into an object of a given class and collects the results,
 * using one shared Gson instance.
 */
package com.briraria.android.frameworkbase.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

/**
 * Gson 工具
 */
public class GsonUtils {

    /**
     * A single Gson instance is reused for every call; Gson instances hold no per-call state.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    /**
     * JsonArray 逐个转成对象。返回 ArrayList，空数组得到空列表
     */
    public static <T> ArrayList<T> jsonToList(JsonArray array, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement element : array) {
            // Elements are converted in array order, so list index i holds element i.
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }
}
