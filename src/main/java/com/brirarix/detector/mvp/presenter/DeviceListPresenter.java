/*
 * Drives the device list's scan. start asks the shared LanScanner to scan unless one already runs,
 * then collects each host it reports. When the scan finishes, it fills in MACs and roles, records
 * the scan in the history and stores the hosts. During the scan the view gets the growing list,
 * and afterwards the final list, each time paired with the hosts stored by the previous scan.
 * attachView must come before start, and after destroy the callbacks still run but reach no view.
 */
package com.brirarix.detector.mvp.presenter;

import android.text.TextUtils;

import com.brirarix.detector.common.utils.HostStorage;
import com.brirarix.detector.common.utils.scan.LanScanner;
import com.brirarix.detector.common.utils.scan.ScanCallback;
import com.brirarix.detector.mvp.presenter.contract.DeviceListContract;
import com.brirarix.detector.mvp.view.activity.base.BaseActivity;
import com.brirarix.detector.mvp.view.fragment.contract.DeviceListView;
import com.wifi.netdiscovery.data.HostInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs the device list's LAN scan and reports the hosts, with the stored hosts as the known ones.
 * The stored list is replaced by each finished scan.
 */
public class DeviceListPresenter implements DeviceListContract, ScanCallback {
    private BaseActivity activity;
    private DeviceListView view;
    /**
     * This list is filled from LanScanner's worker threads, so the view is always handed a copy
     * rather than the live list.
     */
    private final List<HostInfo> hosts = new ArrayList<>();

    @Override
    public void attachView(BaseActivity activity, DeviceListView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {
        if (LanScanner.getInstance().isScanning()) {
            view.showRescanToast();
            return;
        }
        view.resetCounts();
        hosts.clear();
        LanScanner.getInstance().startScan(activity, this);
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void onHostFound(String ip, String hostName) {
        HostInfo host = new HostInfo();
        host.ipAddress = ip;
        host.hostName = hostName;
        hosts.add(host);
        if (view != null) {
            view.onHostsUpdated(new ArrayList<>(hosts), HostStorage.loadHosts(activity));
        }
    }

    @Override
    public void onScanFinished(HashMap<String, String> macAddresses) {
        LanScanner scanner = LanScanner.getInstance();
        for (HostInfo host : hosts) {
            // A host missing from the ARP map gets a null MAC, and HostStorage then compares it by
            // IP.
            host.hardwareAddress = macAddresses.get(host.ipAddress);
            host.isMine = TextUtils.equals(host.ipAddress, scanner.getLocalIp());
            host.isGateWay = TextUtils.equals(host.ipAddress, scanner.getGatewayIp());
        }
        // The comparison runs against the stored hosts before saveHosts below overwrites them.
        // Reversing that order would make every host look known.
        boolean hasNewHost = HostStorage.compareHosts(activity, hosts, null);
        if (view != null) {
            if (hasNewHost) {
                view.showNewDeviceSnackbar();
            }
            view.onHostsFound(new ArrayList<>(hosts), HostStorage.loadHosts(activity));
        }
        HostStorage.saveHosts(activity, hosts);
    }

    @Override
    public void onScanStopped() {
        if (view != null) {
            view.onHostsFound(new ArrayList<>(hosts), HostStorage.loadHosts(activity));
        }
    }
}
