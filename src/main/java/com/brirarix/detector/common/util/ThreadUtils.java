/*
 * Posts a task to the main thread's queue, so it runs later even from that thread.
 */
package com.brirarix.detector.common.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
