/*
 * Formats a Date as text using a pattern and the device's default locale.
 */
package com.briraria.android.frameworkbase.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class DateTimeUtil {

    private DateTimeUtil() {
    }

    /**
     * 按格式输出时间，例如 "yyyyMMdd"、"HHmmss"、"yyyy-MM-dd"
     */
    public static String getTimeStr(Date date, String pattern) {
        // A new formatter is built on each call because SimpleDateFormat keeps internal state and
        // cannot be shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
