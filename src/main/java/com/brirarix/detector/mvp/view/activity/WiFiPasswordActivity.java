/*
 * Screen that hosts a single PasswordFragment, answering the base activity's hooks with the
 * activity_fragment layout, the binding's toolbar and the router_passwords title string. Its only
 * real work happens in initData, which creates the fragment with no arguments and adds it to the
 * fl_password container; listeners and intent extras are left empty.
 */
package com.brirarix.detector.mvp.view.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;

import com.brirarix.detector.databinding.WiFiPasswordActivityBinding;
import com.brirarix.detector.mvp.view.activity.base.BaseActivity;
import com.brirarix.detector.mvp.view.fragment.PasswordFragment;
import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

public class WiFiPasswordActivity extends BaseActivity<WiFiPasswordActivityBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.router_passwords);
    }

    @Override
    public void initData(Bundle bundle) {
        //基础控件的初始化在此或基础类中进行
        Fragment fragment = Fragment.instantiate(this, PasswordFragment.class.getName(), null);
        // The transaction is committed asynchronously, so the fragment's views exist only once the
        // fragment manager runs it, not right after this call.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_password, fragment).commit();
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void readIntentExtras() {
    }
}
