/*
 * Receives LanScanner callbacks and posts each one to the activity's UI thread as a task, so the
 * shared hosts list and the views are touched only there. HostFoundTask appends found hosts, and
 * either a stop or a finish ends the screen with that list.
 */
package com.brirarix.detector.mvp.view.activity.scan;

import com.brirarix.detector.common.utils.scan.ScanCallback;

import com.wifi.netdiscovery.data.HostInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class ScanListener implements ScanCallback {
    public ArrayList<HostInfo> hosts;

    public final QuickScanAnimationActivity activity;

    public ScanListener(QuickScanAnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanStopped() {
        activity.runOnUiThread(new ResultsPostTask(this));
    }

    @Override
    public void onHostFound(String ip, String hostName) {
        activity.runOnUiThread(new HostFoundTask(this, ip, hostName));
    }

    @Override
    public void onScanFinished(HashMap<String, String> macAddresses) {
        activity.runOnUiThread(new ScanFinishedTask(this));
    }
}
