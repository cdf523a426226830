package com.brirarix.detector.mvp.view.fragment.contract;

import com.wifi.netdiscovery.data.HostInfo;

import java.util.List;

/**
 * What DeviceListPresenter reports to the device list; callable from any thread.
 */
public interface DeviceListView {
    void resetCounts();

    /**
     * DeviceListTest expects stored hosts missing from a scan to be listed last, marked Offline.
     */
    void onHostsFound(List<HostInfo> hosts, List<HostInfo> unscannedKnownHosts);

    void onHostsUpdated(List<HostInfo> hosts, List<HostInfo> unscannedKnownHosts);

    void showRescanToast();

    void showNewDeviceSnackbar();
}
