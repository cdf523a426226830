/*
 * Base for data-bound fragments that inflate their layout once and return the same binding root on
 * every later onCreateView. Subclasses supply the layout id and three setup hooks, run once in
 * order: views, data, listeners.
 */
package com.brirarix.detector.mvp.view.fragment.base;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirarix.detector.mvp.view.activity.base.BaseActivity;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected T binding;
    protected BaseActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host is cast to BaseActivity and kept after the first call.
        if (activity == null)
            activity = (BaseActivity) getActivity();

        // Hooks run only on first creation, so later savedInstanceState bundles never reach
        // initData.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initViews();
            initData(savedInstanceState);
            setListeners();
        }
        // The cached root view may still be attached to a previous parent
        ViewGroup viewGroup = (ViewGroup) binding.getRoot().getParent();
        if (viewGroup != null) viewGroup.removeView(binding.getRoot());
        return binding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void setListeners();
}
