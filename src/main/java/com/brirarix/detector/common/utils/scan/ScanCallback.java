package com.brirarix.detector.common.utils.scan;

import java.util.HashMap;

/**
 * LanScanner's reports, made on its worker threads one at a time.
 */
public interface ScanCallback {
    /**
     * hostName is the IP text itself when no name resolves.
     */
    void onHostFound(String ip, String hostName);

    void onScanFinished(HashMap<String, String> macAddresses);

    void onScanStopped();
}
