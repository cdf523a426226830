package com.brirarix.detector.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brirarix.detector.common.util.DataUtils;
import com.brirarix.detector.common.util.WifiUtils;
import com.brirarix.detector.data.HistoryInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wifi.netdiscovery.data.HostInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the hosts of the last scan and the scan history as JSON in the app's preferences.
 */
public class HostStorage {
    /**
     * Public because DataUtils reads the history under this key.
     */
    public static final String KEY_HISTORY = "history";
    private static final String PREFERENCES = "host_storage";
    private static final String KEY_HOSTS = "hosts";
    private static final Gson GSON = new Gson();

    public static ArrayList<HostInfo> loadHosts(Context context) {
        return readList(context, KEY_HOSTS, HostInfo.class);
    }

    public static void saveHosts(Context context, List<HostInfo> hosts) {
        write(context, KEY_HOSTS, hosts);
    }

    /**
     * Records the scan in the history and tells whether any of the hosts is new. A host is known
     * when a known host has its MAC, or, where either MAC is missing, its IP. A null known list
     * means the stored one.
     */
    public static boolean compareHosts(Context context, List<HostInfo> hosts, List<HostInfo> known) {
        // With null, hosts are compared with those written by the last saveHosts call.
        if (known == null) {
            known = loadHosts(context);
        }
        int newCount = 0;
        if (hosts != null) {
            for (HostInfo host : hosts) {
                // With an empty known list, every host counts as new.
                if (!isKnown(host, known)) {
                    newCount++;
                }
            }
        }
        // The scan is recorded even when hosts is null, as zero devices and zero new.
        ArrayList<HistoryInfo> history = DataUtils.getHistory(context);
        history.add(0, new HistoryInfo(System.currentTimeMillis(), WifiUtils.getSsid(context),
                hosts == null ? 0 : hosts.size(), newCount));
        write(context, KEY_HISTORY, history);
        return newCount > 0;
    }

    private static boolean isKnown(HostInfo host, List<HostInfo> known) {
        for (HostInfo knownHost : known) {
            // A host with a MAC matches a known host with the same MAC in any letter case, even at
            // another IP. When either MAC is null, only the IPs are compared.
            if (host.hardwareAddress != null && knownHost.hardwareAddress != null
                    ? host.hardwareAddress.equalsIgnoreCase(knownHost.hardwareAddress)
                    : TextUtils.equals(host.ipAddress, knownHost.ipAddress)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The list stored under the key, empty when there is none.
     */
    public static <T> ArrayList<T> readList(Context context, String key, Class<T> type) {
        String json = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, null);
        // Gson gives null for a missing key, which becomes an empty list below.
        ArrayList<T> list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
        return list == null ? new ArrayList<T>() : list;
    }

    private static void write(Context context, String key, Object value) {
        // apply updates memory at once, so a read right after sees the new value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, GSON.toJson(value)).apply();
    }
}
