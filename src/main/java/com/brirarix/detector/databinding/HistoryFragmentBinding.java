/*
 * Holds the history page's two views: an empty-state text view and the list of past scans, both
 * found by id under the root.
 */
package com.brirarix.detector.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

public class HistoryFragmentBinding extends BaseBinding {
    public final TextView emptyView;
    public final RecyclerView rvHistory;

    public HistoryFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        emptyView = root.findViewById(R.id.empty_view);
        rvHistory = root.findViewById(R.id.rv_history);
    }
}
