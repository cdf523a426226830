package com.brirarix.detector.common.utils;

import android.app.Activity;
import android.content.Intent;

import com.brirarix.detector.HackerApplication;
import com.brirarix.detector.mvp.view.activity.MainActivity;
import com.wifi.netdiscovery.data.HostInfo;

import java.util.ArrayList;

public class PageNavigator {

    /**
     * Leaves the hosts with the application for the device list. When backToMain is set, the
     * caller finishes back into MainActivity; otherwise MainActivity is started.
     */
    public static void openScanResult(Activity activity, ArrayList<HostInfo> hosts, boolean animate, boolean backToMain) {
        HackerApplication.getInstance().setBackupHosts(hosts);
        if (!backToMain) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }
}
