/*
 * Test helpers shared by the Robolectric tests. connect fakes a Wi-Fi connection through the
 * shadow WifiManager, and await and awaitScan poll a condition while draining the main looper. row
 * binds one adapter position into a new RowHolder, and holdScan keeps the singleton LanScanner
 * running. Tests call connect before building an activity so that the activity's scan sees the
 * network.
 */
package com.brirarix.detector;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brirarix.detector.common.utils.scan.LanScanner;
import com.brirarix.detector.common.utils.scan.ScanCallback;
import com.brirarix.detector.mvp.view.adapter.RowHolder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * Points Wi-Fi at the loopback /29 127.0.0.0 (this device .1, router .2), where every address
 * answers, waits for the app's background work and reads list rows.
 */
final class Lan {
    /**
     * A /29 has 8 addresses. Without the network and broadcast addresses that leaves 6 hosts, .1
     * to .6, which the scans are expected to find.
     */
    static final int HOSTS = 6;

    static void connect() throws Exception {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = new DhcpInfo();
        // DhcpInfo holds each IPv4 address as an int with the first octet in the lowest byte.
        // These are the address, gateway and /29 mask named above.
        dhcpInfo.ipAddress = 0x0100007f;
        dhcpInfo.gateway = 0x0200007f;
        dhcpInfo.netmask = 0xf8ffffff;
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
        // Supplies the SSID, own address, link speed and frequency that the device list header
        // shows.
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("HomeNet");
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(wifiInfo).setLinkSpeed(72);
        shadowOf(wifiInfo).setFrequency(2437);
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
    }

    /** Waits for the running scan to end, then runs what it posted to the main thread. */
    static void awaitScan() throws InterruptedException {
        await(() -> !LanScanner.getInstance().isScanning());
    }

    /**
     * Polls up to 600 times with 50 ms sleeps, about 30 seconds, then throws. The condition is
     * sampled before the looper is drained, so when it turns true the main thread still runs
     * whatever the background work posted before finishing, and only then does await return.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            boolean wasDone = done.getAsBoolean();
            shadowOf(Looper.getMainLooper()).idle();
            if (wasDone) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** A list row as "title | detail". */
    static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound by hand, so any position can be read whatever is on
        // screen. The cast requires an adapter that uses RowHolder.
        RowHolder holder = (RowHolder) adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.title.getText() + " | " + holder.detail.getText();
    }

    /** Keeps a scan running (with no Wi-Fi it stops at once) until the latch is counted down. */
    static CountDownLatch holdScan() {
        final CountDownLatch release = new CountDownLatch(1);
        // Blocking inside onScanStopped stops the scan from ending until the latch is counted
        // down, so the scanner keeps reporting that it is scanning.
        LanScanner.getInstance().startScan(RuntimeEnvironment.getApplication(), new ScanCallback() {
            @Override
            public void onHostFound(String ip, String hostName) {
            }

            @Override
            public void onScanFinished(HashMap<String, String> macAddresses) {
            }

            @Override
            public void onScanStopped() {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the interruption is not lost.
                    Thread.currentThread().interrupt();
                }
            }
        });
        return release;
    }
}
