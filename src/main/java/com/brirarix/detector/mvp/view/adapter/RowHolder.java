package com.brirarix.detector.mvp.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

/**
 * A list row with a title line and a detail line, shared by the app's lists.
 */
public class RowHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView detail;

    public RowHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params apply.
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
    }

    private RowHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
        detail = itemView.findViewById(R.id.tv_detail);
    }
}
