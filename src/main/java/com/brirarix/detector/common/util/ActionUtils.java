/*
 * Static helpers that run a Callback, turn a packed IPv4 int into dotted text, describe the
 * current Wi-Fi link, and open a web page whose address is a string resource.
 */
package com.brirarix.detector.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;

import com.brirarix.detector.callback.Callback;
import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

import java.util.Locale;

public class ActionUtils {

    public static void runAction(Callback callback) {
        callback.execute();
    }

    /**
     * The int holds the address with its first byte lowest, as WifiInfo and DhcpInfo give it.
     */
    public static String formatIpAddress(int ip) {
        // Bytes are masked out from lowest to highest, and the top byte uses >>> so a negative int
        // still gives 0 to 255. For example 0x0101A8C0 formats as 192.168.1.1.
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >>> 24));
    }

    /**
     * Link speed and band of the current connection, e.g. "72 Mbps · 2.4 GHz".
     */
    public static String getWifiDetail(Context context) {
        WifiInfo info = WifiUtils.getConnectionInfo(context);
        // The frequency is in MHz and anything above 4900 counts as 5 GHz, so 2412 gives "2.4 GHz"
        // and 5180 gives "5 GHz".
        String band = info.getFrequency() > 4900 ? "5 GHz" : "2.4 GHz";
        return context.getString(R.string.wifi_detail, info.getLinkSpeed(), band);
    }

    public static void openSpeedTest(Context context) {
        openPage(context, R.string.speed_test_url);
    }

    public static void openWifiAnalyzer(Context context) {
        openPage(context, R.string.wifi_analyzer_url);
    }

    private static void openPage(Context context, int urlRes) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes)));
        // NEW_TASK lets the page open from a Context that is not an Activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
