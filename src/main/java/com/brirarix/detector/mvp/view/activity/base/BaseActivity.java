/*
 * Gives each screen a fixed setup sequence in onCreate: lock orientation if asked, inflate a
 * data-binding layout, then run the toolbar, intent, data and listener hooks in that order.
 * Subclasses supply the layout, toolbar and title and fill in the hooks, and the toolbar's home
 * button is routed to the back action.
 */
package com.brirarix.detector.mvp.view.activity.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mvp.presenter.BasePresenter;

import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    public BasePresenter presenter = null;
    /**
     * Set only when getLayoutId returns something other than -1; otherwise it stays null.
     */
    public T binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is requested before the layout is inflated.
        if (isPortraitLocked()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        int layoutResId = getLayoutId();
        // Returning -1 skips the binding and every hook, so a subclass that does so must build its
        // own content. The hooks run after the binding exists, so initData and setupListeners can
        // use it, and readIntentExtras runs before initData so values read from the intent are
        // ready there.
        if (layoutResId != -1) {
            binding = DataBindingUtil.setContentView(this, layoutResId);
            setupToolbar();
            readIntentExtras();
            initData(savedInstanceState);
            setupListeners();
        }
    }

    /**
     * disable screen rotation for some activities
     */
    public boolean isPortraitLocked() {
        return true;
    }

    /**
     * read the data through intent
     */
    public abstract void readIntentExtras();

    /**
     * get the resource layout id of the view
     */
    public abstract int getLayoutId();

    /**
     * init some data
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * setup the click listeners
     */
    public abstract void setupListeners();


    /**
     * bring in a toolbar in an activity
     */
    public final void setupToolbar() {
        Toolbar toolbar = getToolbar();
        // A null toolbar leaves the activity without a support action bar; a null or empty title
        // falls back to the app name.
        if (toolbar != null) {
            String title = getToolbarTitle();
            if (!TextUtils.isEmpty(title)) {
                toolbar.setTitle(title);
            } else {
                toolbar.setTitle(R.string.app_name);
            }
            // place the toolbar in to the activity
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setOnMenuItemClickListener(this);
        }
    }

    public abstract String getToolbarTitle();

    public abstract Toolbar getToolbar();

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Returning false leaves toolbar menu clicks unhandled unless a subclass overrides this.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
