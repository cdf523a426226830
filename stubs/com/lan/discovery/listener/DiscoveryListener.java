/*
 * Stand-in for the outside LAN discovery library's listener (not served by any registry): the
 * callbacks QuickScanAnimationActivity implements, all delivered on the main thread.
 */
package com.lan.discovery.listener;

import com.wifi.netdiscovery.data.HostInfo;

public interface DiscoveryListener {
    void onProgress(int progress);

    void onHostFound(HostInfo hostInfo);

    void onHostUpdated(HostInfo hostInfo);

    void onDiscoveryFinished();
}
