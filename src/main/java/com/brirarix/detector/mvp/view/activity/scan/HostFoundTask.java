/*
 * Records one discovered address on the UI thread. It appends a HostInfo to the listener's shared
 * list, flags it as this device or the gateway by comparing it with the scanner's addresses, and
 * shows the new total in the count view.
 */
package com.brirarix.detector.mvp.view.activity.scan;

import android.text.TextUtils;

import com.brirarix.detector.common.utils.scan.LanScanner;

import com.wifi.netdiscovery.data.HostInfo;

import java.util.ArrayList;

public class HostFoundTask implements Runnable {
    public final ScanListener listener;
    public final String ip;
    public final String hostName;

    public HostFoundTask(ScanListener listener, String ip, String hostName) {
        this.listener = listener;
        this.ip = ip;
        this.hostName = hostName;
    }

    @Override
    public void run() {
        // The list is created on the first host found, so it stays null if nothing is found.
        if (listener.hosts == null) {
            listener.hosts = new ArrayList<>();
        }
        HostInfo host = new HostInfo();
        host.ipAddress = ip;
        host.hostName = hostName;
        if (TextUtils.equals(ip, LanScanner.getInstance().getLocalIp())) {
            host.isMine = true;
        }
        if (TextUtils.equals(ip, LanScanner.getInstance().getGatewayIp())) {
            host.isGateWay = true;
        }
        listener.hosts.add(host);
        QuickScanAnimationActivity.getBinding(listener.activity).tvCount.setText(String.valueOf(listener.hosts.size()));
    }
}
