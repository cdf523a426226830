/*
 * Turns a layout resource id into the binding object that holds that layout's views, with one
 * binding class per layout, so a caller gets the binding from the id alone. Only the single-root
 * getDataBinder builds anything. The multi-root variant and the tag lookup give null or 0 for
 * every input, and so does the id-to-name lookup.
 */
package androidx.databinding;

import android.view.View;

import com.brirarix.detector.databinding.ActivityMainBinding;
import com.brirarix.detector.databinding.ActivityScanAnimationBinding;
import com.brirarix.detector.databinding.DeviceListFragmentBinding;
import com.brirarix.detector.databinding.HistoryFragmentBinding;
import com.brirarix.detector.databinding.PasswordFragmentBinding;
import com.brirarix.detector.databinding.WiFiPasswordActivityBinding;
import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

/**
 * Written by hand in place of the data-binding compiler's output: maps each bound layout to its
 * binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id with no case here falls to default and gets null, so a caller must check the
        // result before use, and a new bound layout needs its own case. The activity_fragment
        // layout maps to WiFiPasswordActivityBinding.
        switch (layoutId) {
            case R.layout.activity_main:
                return new ActivityMainBinding(component, view);
            case R.layout.activity_fragment:
                return new WiFiPasswordActivityBinding(component, view);
            case R.layout.activity_scan_animation:
                return new ActivityScanAnimationBinding(component, view);
            case R.layout.fragment_device_list:
                return new DeviceListFragmentBinding(component, view);
            case R.layout.fragment_history:
                return new HistoryFragmentBinding(component, view);
            case R.layout.fragment_password:
                return new PasswordFragmentBinding(component, view);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
