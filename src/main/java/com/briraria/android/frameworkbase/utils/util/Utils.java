package com.briraria.android.frameworkbase.utils.util;

import android.content.Context;

/**
 * 工具类初始化,保存Application的Context
 */
public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }
}
