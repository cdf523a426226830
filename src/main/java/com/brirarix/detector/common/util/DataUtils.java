/*
 * Reads the scan history stored through HostStorage, whose readList gives an empty list rather
 * than null when nothing is saved yet.
 */
package com.brirarix.detector.common.util;

import android.content.Context;

import com.brirarix.detector.common.utils.HostStorage;
import com.brirarix.detector.data.HistoryInfo;

import java.util.ArrayList;

public class DataUtils {

    /**
     * Every finished scan, newest first.
     */
    public static ArrayList<HistoryInfo> getHistory(Context context) {
        return HostStorage.readList(context, HostStorage.KEY_HISTORY, HistoryInfo.class);
    }
}
