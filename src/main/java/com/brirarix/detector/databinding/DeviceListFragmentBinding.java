/*
 * Holds the device list page's views: the header with its own binding, the list and the header
 * attached to it, a floating button, and the loading and result views.
 */
package com.brirarix.detector.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class DeviceListFragmentBinding extends BaseBinding {
    public final DeviceListHeaderBinding header;
    public final LinearLayout llHeader;
    public final RecyclerViewHeader recyclerHeader;
    public final RecyclerView rvDevices;
    public final ExtendedFloatingActionButton fabDevice;
    public final ProgressBar loadingView;
    public final TextView resultView;

    public DeviceListFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The header is a nested layout. Its child views are found under the R.id.header view
        // rather than the page root, so the header binding is built on that view.
        header = new DeviceListHeaderBinding(component, root.findViewById(R.id.header));
        llHeader = root.findViewById(R.id.ll_header);
        recyclerHeader = root.findViewById(R.id.recycler_header);
        rvDevices = root.findViewById(R.id.rv_devices);
        fabDevice = root.findViewById(R.id.fab_device);
        loadingView = root.findViewById(R.id.loading_view);
        resultView = root.findViewById(R.id.result_view);
    }
}
