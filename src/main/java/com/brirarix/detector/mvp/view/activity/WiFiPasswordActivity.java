package com.brirarix.detector.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.brirarix.detector.databinding.WiFiPasswordActivityBinding;
import com.brirarix.detector.mvp.view.activity.base.BaseActivity;
import com.brirarix.detector.mvp.view.fragment.PasswordFragment;
import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

/**
 * Hosts a PasswordFragment inside the shared activity_fragment layout, with its own toolbar and
 * title.
 */
public class WiFiPasswordActivity extends BaseActivity<WiFiPasswordActivityBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.router_passwords);
    }

    /**
     * The fragment is added on every call, with no check for one already in R.id.fl_password.
     */
    @Override
    protected void initView(Bundle bundle) {
        //基础控件的初始化在此或基础类中进行
        Fragment fragment = Fragment.instantiate(this, PasswordFragment.class.getName(), null);
        // The fragment is created with null arguments, so PasswordFragment must not need any.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_password, fragment).commit();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
    }
}
