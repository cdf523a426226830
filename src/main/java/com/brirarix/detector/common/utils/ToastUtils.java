/*
 * Shows a short toast of a string resource, with the application instance as context.
 */
package com.brirarix.detector.common.utils;

import android.widget.Toast;

import com.brirarix.detector.HackerApplication;

public class ToastUtils {

    public static void show(int resId) {
        Toast.makeText(HackerApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
