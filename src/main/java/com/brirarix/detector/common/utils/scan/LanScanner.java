package com.brirarix.detector.common.utils.scan;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.brirarix.detector.common.util.ActionUtils;
import com.brirarix.detector.common.utils.LogUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Finds the devices on the Wi-Fi subnet by probing each of its addresses, at most the /24 around
 * this device. One instance serves the whole app; callers check isScanning before a new scan.
 */
public class LanScanner {
    private static final LanScanner INSTANCE = new LanScanner();
    /**
     * Each silent address holds one of the 32 threads for about a second. So 254 silent addresses
     * take about eight rounds, at least eight seconds.
     */
    private static final int PROBE_TIMEOUT_MS = 1000;
    private static final int PROBE_THREADS = 32;

    private volatile boolean scanning;
    private volatile String localIp;
    private volatile String gatewayIp;

    public static LanScanner getInstance() {
        return INSTANCE;
    }

    public boolean isScanning() {
        return scanning;
    }

    public String getLocalIp() {
        return localIp;
    }

    public String getGatewayIp() {
        return gatewayIp;
    }

    /**
     * Reports on a worker thread: each host that answers, then the MACs by IP; or a stop when
     * there is no Wi-Fi. The scan counts as running until the last report returns.
     */
    public void startScan(Context context, final ScanCallback callback) {
        // Set before the thread starts, so isScanning is already true when startScan returns.
        scanning = true;
        final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    scan(wifiManager.getDhcpInfo(), callback);
                } finally {
                    // Cleared even if the scan or a callback throws.
                    scanning = false;
                }
            }
        }).start();
    }

    private void scan(DhcpInfo dhcpInfo, final ScanCallback callback) {
        // An ipAddress of 0 means no Wi-Fi address, so the scan stops without probing.
        if (dhcpInfo == null || dhcpInfo.ipAddress == 0) {
            callback.onScanStopped();
            return;
        }
        localIp = ActionUtils.formatIpAddress(dhcpInfo.ipAddress);
        gatewayIp = ActionUtils.formatIpAddress(dhcpInfo.gateway);
        // DhcpInfo keeps the first byte lowest; the arithmetic below needs it highest.
        int mask = Integer.reverseBytes(dhcpInfo.netmask) | 0xffffff00;
        int network = Integer.reverseBytes(dhcpInfo.ipAddress) & mask;
        ExecutorService pool = Executors.newFixedThreadPool(PROBE_THREADS);
        for (int host = 1; host < ~mask; host++) {
            final String address = ActionUtils.formatIpAddress(Integer.reverseBytes(network + host));
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    probe(address, callback);
                }
            });
        }
        pool.shutdown();
        try {
            // Waits at most five minutes; after that the ARP table is read whatever the probes'
            // state.
            pool.awaitTermination(5, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set; the finish is still reported below.
            Thread.currentThread().interrupt();
        }
        callback.onScanFinished(readArpTable());
    }

    private void probe(String address, ScanCallback callback) {
        try {
            // A literal IP needs no DNS lookup here.
            InetAddress inetAddress = InetAddress.getByName(address);
            if (inetAddress.isReachable(PROBE_TIMEOUT_MS)) {
                // A reverse lookup; Java gives back the address text when no name is found.
                String hostName = inetAddress.getCanonicalHostName();
                // Locks on the callback so reports from the 32 threads never overlap.
                synchronized (callback) {
                    callback.onHostFound(address, hostName);
                }
            }
        } catch (IOException e) {
            // A failed probe only logs; that address is left out of the results.
            LogUtils.error(Log.getStackTraceString(e));
        }
    }

    /**
     * MAC by IP from the kernel's ARP table; empty where the system does not let the app read it.
     */
    private HashMap<String, String> readArpTable() {
        HashMap<String, String> macAddresses = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            // Skips the first line, which is the column header.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                // Field 3 is the MAC; an all-zero MAC marks an incomplete entry.
                if (fields.length > 3 && !fields[3].equals("00:00:00:00:00:00")) {
                    macAddresses.put(fields[0], fields[3]);
                }
            }
        } catch (IOException e) {
            LogUtils.error(Log.getStackTraceString(e));
        }
        return macAddresses;
    }
}
