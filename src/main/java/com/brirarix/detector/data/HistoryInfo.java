package com.brirarix.detector.data;

/**
 * One finished scan: when, on which network, how many devices and how many of them were new.
 */
public class HistoryInfo {
    /**
     * Milliseconds since the epoch. The field names are the stored JSON keys; renaming one drops
     * it from saved history.
     */
    public long time;
    public String ssid;
    public int deviceCount;
    public int newCount;

    public HistoryInfo(long time, String ssid, int deviceCount, int newCount) {
        this.time = time;
        this.ssid = ssid;
        this.deviceCount = deviceCount;
        this.newCount = newCount;
    }
}
