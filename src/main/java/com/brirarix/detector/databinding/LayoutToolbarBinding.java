/*
 * Wraps an included toolbar whose root view is itself the Toolbar. The cast throws
 * ClassCastException if it is not.
 */
package com.brirarix.detector.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public class LayoutToolbarBinding extends BaseBinding {
    public final Toolbar toolbar;

    public LayoutToolbarBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = (Toolbar) root;
    }
}
