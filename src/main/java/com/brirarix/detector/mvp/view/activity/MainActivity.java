/*
 * Builds the two tab pages into a pager, the device list first and the history second, and reloads
 * the history each time its tab is selected. The overrides give the base class the layout id and
 * the toolbar. No intent extras are read, and the toolbar title is null.
 */
package com.brirarix.detector.mvp.view.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirarix.detector.databinding.ActivityMainBinding;
import com.brirarix.detector.mvp.view.activity.base.BaseActivity;
import com.brirarix.detector.mvp.view.adapter.MainAdapter;
import com.brirarix.detector.mvp.view.fragment.DeviceListFragment;
import com.brirarix.detector.mvp.view.fragment.HistoryFragment;
import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher: the device list and the scan history as two tabbed pages.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private MainAdapter adapter;

    @Override
    public void readIntentExtras() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list order fixes the page positions. Index 1 must stay the HistoryFragment, or the
        // cast in the page listener fails.
        List<Fragment> fragments = new ArrayList<Fragment>(Arrays.asList(new DeviceListFragment(), new HistoryFragment()));
        List<String> titles = Arrays.asList(getString(R.string.devices), getString(R.string.history));
        adapter = new MainAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per page, titled by the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void setupListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The history page reloads each time it is shown, to list the scans made since.
                if (position == 1) {
                    ((HistoryFragment) adapter.getFragment(1)).loadHistory();
                }
            }
        });
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }
}
