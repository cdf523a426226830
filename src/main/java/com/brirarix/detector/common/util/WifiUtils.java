/*
 * Reads the current Wi-Fi connection from the system WifiManager, and gives its network name
 * without quotes.
 */
package com.brirarix.detector.common.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtils {

    /**
     * The SSID without its quotes, or "" when the system does not give it.
     */
    public static String getSsid(Context context) {
        String ssid = getConnectionInfo(context).getSSID();
        // UNKNOWN_SSID is what the system reports when it cannot give the name, and that case,
        // like null, yields "".
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    public static WifiInfo getConnectionInfo(Context context) {
        // The application context keeps the service lookup from being tied to an Activity's
        // lifetime.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }
}
