/*
 * Starts the quick-scan animation screen, passing under the "back_main" extra whether to return to
 * the main screen afterwards, or opens the system Wi-Fi settings.
 */
package com.brirarix.detector.common.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.brirarix.detector.mvp.view.activity.scan.QuickScanAnimationActivity;

public class ScanUtils {

    public static void startScan(Activity activity, boolean backToMain) {
        Intent intent = new Intent(activity, QuickScanAnimationActivity.class);
        intent.putExtra("back_main", backToMain);
        activity.startActivity(intent);
    }

    public static void openWifiInfo(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
