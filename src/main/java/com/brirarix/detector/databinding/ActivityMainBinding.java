/*
 * Holds the main screen's views: the included toolbar wrapped in its own binding, the tab strip
 * and the page container.
 */
package com.brirarix.detector.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityMainBinding extends BaseBinding {
    public final LayoutToolbarBinding toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The toolbar layout is bound separately, and LayoutToolbarBinding casts that root to
        // Toolbar, so the included view must be one.
        toolbarLayout = new LayoutToolbarBinding(component, root.findViewById(R.id.toolbar_layout));
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
