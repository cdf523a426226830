/*
 * Binds scan history entries to the shared two-line RowHolder rows, reading the caller's list by
 * position with no copy or sorting, so rows keep that list's order.
 */
package com.brirarix.detector.mvp.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brirarix.detector.data.HistoryInfo;
import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HistoryAdapter extends RecyclerView.Adapter<RowHolder> {
    private final Context context;
    private final ArrayList<HistoryInfo> history;

    public HistoryAdapter(Context context, ArrayList<HistoryInfo> history) {
        this.context = context;
        this.history = history;
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        HistoryInfo info = history.get(position);
        // Date takes info.time as epoch milliseconds; the format pairs a medium date with a short
        // time in the device's default locale.
        holder.title.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(info.time)));
        // Two spaces separate the SSID from the localized counts, which get the device count then
        // the new count, as in "HomeNet  6 devices, 6 new".
        holder.detail.setText(info.ssid + "  " + context.getString(R.string.history_count, info.deviceCount, info.newCount));
    }
}
