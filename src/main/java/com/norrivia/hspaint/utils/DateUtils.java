/*
 * Formats a Date with a given pattern in the device's default locale. A new SimpleDateFormat is
 * built on each call, so no formatter is shared between threads.
 */
package com.norrivia.hspaint.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {
    public static final String DATE_FORMAT_DATE = "yyyy-MM-dd";

    /**
     * 日期转字符串
     */
    public static String date2String(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
