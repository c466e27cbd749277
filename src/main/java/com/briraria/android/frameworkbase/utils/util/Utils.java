/*
 * Holds the application Context in a static field and hands it to the other utility classes.
 */
package com.briraria.android.frameworkbase.utils.util;

import android.content.Context;

/**
 * 工具类的初始化：在 Application 里调用 init，其他工具从这里取 Context
 */
public final class Utils {

    private static Context sContext;

    private Utils() {
    }

    public static void init(Context context) {
        // Only the application Context is kept, so an Activity passed in is not held by the static
        // field.
        sContext = context.getApplicationContext();
    }

    /**
     * 未调用 init 时抛出异常
     */
    public static Context getContext() {
        if (sContext == null) {
            throw new NullPointerException("u should init first");
        }
        return sContext;
    }
}
