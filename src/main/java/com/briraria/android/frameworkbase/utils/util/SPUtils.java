/*
 * Wraps the app's default SharedPreferences file to store and read string values, taking its
 * Context from Utils.
 */
package com.briraria.android.frameworkbase.utils.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences 工具，使用应用默认的文件
 */
public final class SPUtils {

    private SharedPreferences mSp;

    private SPUtils() {
        mSp = PreferenceManager.getDefaultSharedPreferences(Utils.getContext());
    }

    public static SPUtils getInstance() {
        // Each call builds a new wrapper, but every wrapper points at the same default preferences
        // file.
        return new SPUtils();
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString made right afterwards already sees the new value.
        mSp.edit().putString(key, value).apply();
    }

    /**
     * 没有这个键时返回 ""
     */
    public String getString(String key) {
        return mSp.getString(key, "");
    }
}
