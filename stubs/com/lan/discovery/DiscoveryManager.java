/*
 * Stand-in for the outside LAN discovery library (not served by any registry), used by the quick
 * scan below Android R. It sweeps the Wi-Fi subnet for real through the project's LanScanner and
 * reports on the main thread: each host as found (isMine and isGateWay set), each host again once
 * its MAC is read from the ARP table, then the end of the sweep.
 */
package com.lan.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brirarix.detector.common.utils.scan.LanScanner;
import com.brirarix.detector.common.utils.scan.ScanCallback;
import com.lan.discovery.listener.DiscoveryListener;
import com.wifi.netdiscovery.data.HostInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoveryManager {
    private static final DiscoveryManager INSTANCE = new DiscoveryManager();

    public static DiscoveryManager getInstance() {
        return INSTANCE;
    }

    public void startDiscovery(Context context, final DiscoveryListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        final LanScanner scanner = LanScanner.getInstance();
        final List<HostInfo> found = new ArrayList<>();
        scanner.startScan(context.getApplicationContext(), new ScanCallback() {
            @Override
            public void onHostFound(String ip, String hostName) {
                final HostInfo host = new HostInfo();
                host.ipAddress = ip;
                host.hostName = hostName;
                host.isMine = TextUtils.equals(ip, scanner.getLocalIp());
                host.isGateWay = TextUtils.equals(ip, scanner.getGatewayIp());
                found.add(host);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onHostFound(host);
                    }
                });
            }

            @Override
            public void onScanFinished(final HashMap<String, String> macByIp) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        for (HostInfo host : found) {
                            host.hardwareAddress = macByIp.get(host.ipAddress);
                            if (host.hardwareAddress != null) {
                                listener.onHostUpdated(host);
                            }
                        }
                        listener.onDiscoveryFinished();
                    }
                });
            }

            @Override
            public void onScanStopped() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDiscoveryFinished();
                    }
                });
            }
        });
    }
}
