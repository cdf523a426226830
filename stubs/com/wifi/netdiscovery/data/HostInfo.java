/*
 * Stand-in for the outside LAN discovery library's host record (not served by any registry):
 * only the fields this project reads and writes.
 */
package com.wifi.netdiscovery.data;

public class HostInfo {
    public String ipAddress;
    public String hostName;
    public String hardwareAddress;
    public boolean isMine;
    public boolean isGateWay;
}
