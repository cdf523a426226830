/*
 * Posted when the scan completes. It runs the host comparison without a stored list, then hands
 * the collected hosts to the activity, which finishes and opens the result page.
 */
package com.brirarix.detector.mvp.view.activity.scan;

import com.brirarix.detector.common.utils.HostStorage;

public class ScanFinishedTask implements Runnable {
    public final ScanListener listener;

    public ScanFinishedTask(ScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        HostStorage.compareHosts(listener.activity, listener.hosts, null);
        QuickScanAnimationActivity.returnHosts(listener.activity, listener.hosts);
    }
}
