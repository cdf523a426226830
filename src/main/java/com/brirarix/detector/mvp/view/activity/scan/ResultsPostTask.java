/*
 * Posted when the scan stops; passes the hosts collected so far to the activity, which finishes
 * and opens the result page.
 */
package com.brirarix.detector.mvp.view.activity.scan;

public class ResultsPostTask implements Runnable {
    public final ScanListener listener;

    public ResultsPostTask(ScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        QuickScanAnimationActivity.returnHosts(listener.activity, listener.hosts);
    }
}
