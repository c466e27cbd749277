/*
 * Shows short toasts with the application Context obtained from Utils.
 */
package com.briraria.android.frameworkbase.utils.util;

import android.widget.Toast;

/**
 * 吐司工具,需先调用 Utils.init
 */
public class ToastUtils {

    public static void showShort(CharSequence text) {
        // Toast.makeText needs a thread that has a Looper, so call this from the main thread.
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
