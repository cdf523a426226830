package com.brirarix.detector;

import android.app.Application;

import com.wifi.netdiscovery.data.HostInfo;

import java.util.List;

/**
 * Holds the app-wide scan state. Hosts from a quick scan wait here until the device list shows
 * them.
 */
public class HackerApplication extends Application {
    /**
     * Set only in onCreate, so getInstance returns null before the application is created.
     */
    private static HackerApplication instance;

    private boolean scanning;
    private boolean scanned;
    /**
     * The hosts handed over by PageNavigator.openScanResult, held by reference; null until the
     * first handover.
     */
    private List<HostInfo> backupHosts;

    public static HackerApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // PreferenceUtils and ToastUtils reach the application through this, so they work only
        // after this line.
        instance = this;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public List<HostInfo> getBackupHosts() {
        return backupHosts;
    }

    public void setBackupHosts(List<HostInfo> backupHosts) {
        this.backupHosts = backupHosts;
    }
}
