/*
 * Starts a service by its class using the application Context, so Utils.init must have run first.
 */
package com.briraria.android.frameworkbase.utils.util;

import android.content.Context;
import android.content.Intent;

/**
 * 服务工具
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    public static void startService(Class<?> cls) {
        Context context = Utils.getContext();
        context.startService(new Intent(context, cls));
    }
}
