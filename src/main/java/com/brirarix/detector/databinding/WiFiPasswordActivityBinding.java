/*
 * Holds the views of the activity_fragment layout: its included toolbar, bound through
 * LayoutToolbarBinding, and the frame fl_password.
 */
package com.brirarix.detector.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

public class WiFiPasswordActivityBinding extends BaseBinding {
    public final LayoutToolbarBinding toolbarLayout;
    public final FrameLayout flPassword;

    public WiFiPasswordActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbarLayout = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar_layout));
        flPassword = root.findViewById(R.id.fl_password);
    }
}
