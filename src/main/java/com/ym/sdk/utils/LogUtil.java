/*
 * Wraps Android's Log.i so SDK code writes info logs in one place.
 */
package com.ym.sdk.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {
    private LogUtil() {
    
    }
    
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
