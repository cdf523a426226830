/*
 * Logs debug messages under the caller's tag and errors under the fixed tag "Detector".
 */
package com.brirarix.detector.common.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "Detector";

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
