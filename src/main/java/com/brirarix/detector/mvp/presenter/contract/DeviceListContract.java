/*
 * The calls a device list presenter takes: attachView first, then start for each scan, and destroy
 * when the view goes away.
 */
package com.brirarix.detector.mvp.presenter.contract;

import com.brirarix.detector.mvp.view.activity.base.BaseActivity;
import com.brirarix.detector.mvp.view.fragment.contract.DeviceListView;

public interface DeviceListContract {
    void attachView(BaseActivity activity, DeviceListView view);

    void start();

    void destroy();
}
