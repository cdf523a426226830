/*
 * Feeds a pager from two parallel lists that the caller supplies: entry i of fragments is page i
 * and entry i of titles is its label. The constructor keeps the caller's list references, so later
 * edits to those lists are what the pager sees.
 */
package com.brirarix.detector.mvp.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MainAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public MainAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages, so the pager never asks for an item in that
        // case.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position ranges up to getCount, which counts fragments, so titles needs at least as many
        // entries as fragments.
        return titles == null ? null : titles.get(position);
    }
}
