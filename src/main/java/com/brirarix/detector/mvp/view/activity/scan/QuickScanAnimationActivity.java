/*
 * Runs the scanning screen: it starts a network discovery, shows a live count of hosts found,
 * plays looping radar animations, and on completion hands the host list to the result page and
 * closes. Below Android 11 it uses DiscoveryManager with the inner ScanResultListener, which also
 * compares and saves hosts against stored ones; newer versions use the shared LanScanner through
 * ScanListener and its posted tasks. Both paths end in finishWithHosts. Animations are rebuilt
 * each time the window gains focus, since startAnimations reads laid-out view positions.
 */
package com.brirarix.detector.mvp.view.activity.scan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.Toolbar;

import com.lan.discovery.DiscoveryManager;
import com.lan.discovery.listener.DiscoveryListener;
import com.wifi.netdiscovery.data.HostInfo;
import com.brirarix.detector.HackerApplication;
import com.brirarix.detector.common.utils.HostStorage;
import com.brirarix.detector.common.utils.LogUtils;
import com.brirarix.detector.common.utils.PageNavigator;
import com.brirarix.detector.common.utils.ToastUtils;
import com.brirarix.detector.common.utils.scan.LanScanner;
import com.brirarix.detector.databinding.ActivityScanAnimationBinding;
import com.brirarix.detector.mvp.view.activity.base.BaseActivity;
import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class QuickScanAnimationActivity extends BaseActivity<ActivityScanAnimationBinding> {

    public AnimatorSet animatorSet;
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;
    public ObjectAnimator rotateAnimator;
    public ObjectAnimator alphaAnimator;
    public ValueAnimator valueAnimator;
    /**
     * Read from the intent extra "back_main" (default false) and passed on to the result page.
     */
    public boolean backToMain = false;
    /**
     * Hosts loaded from HostStorage; filled lazily on the legacy path and cleared after each
     * comparison.
     */
    public List<HostInfo> hostList;

    /**
     * These static entry points let the posted tasks in this package reach the activity's finish
     * routine and binding.
     */
    public static void returnHosts(QuickScanAnimationActivity activity, ArrayList<HostInfo> hosts) {
        activity.finishWithHosts(hosts);
    }

    public static ActivityScanAnimationBinding getBinding(QuickScanAnimationActivity activity) {
        return activity.binding;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Android 11 (API 30) is where the code switches between the two scan mechanisms.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            startScanLegacy();
        } else {
            startScanModern();
        }
    }

    @Override
    public void readIntentExtras() {
        backToMain = getIntent().getBooleanExtra("back_main", false);
    }

    @Override
    public void setupListeners() {

    }

    public class ScanResultListener implements DiscoveryListener {
        public HashSet<String> seenAddresses = null;
        public HashMap<String, String> hostNames = null;
        public ArrayList<HostInfo> hosts;

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onHostFound(HostInfo hostInfo) {
            if (hosts == null) {
                hosts = new ArrayList<>();
            }
            if (hostList == null) {
                // Stored hosts are loaded once, on the first find, so the final comparison does
                // not reload them.
                hostList = HostStorage.loadHosts(QuickScanAnimationActivity.this);
            }
            hosts.add(hostInfo);
            binding.tvCount.setText("" + hosts.size());
        }

        @Override
        public void onHostUpdated(HostInfo hostInfo) {

        }

        @Override
        public void onDiscoveryFinished() {
            // This load also covers the case where onHostFound never ran, so the comparison still
            // has the stored list.
            if (hostList == null) {
                hostList = HostStorage.loadHosts(QuickScanAnimationActivity.this);
            }
            HostStorage.compareHosts(QuickScanAnimationActivity.this, hosts, hostList);
            // The save comes after the comparison, so the comparison still sees the previous
            // scan's stored list; clearing hostList makes a later scan reload it.
            HostStorage.saveHosts(QuickScanAnimationActivity.this, hosts);
            hostList = null;
            finishWithHosts(hosts);
        }
    }

    public final void cancelAnimations() {
        /**
         * stop the animations
         */
        if (rotateAnimator == null) {
            return;
        }
        // Any exception from cancelling is logged rather than thrown, so finishing or restarting
        // the animations still goes ahead.
        try {
            valueAnimator.cancel();
            rotateAnimator.cancel();
            animatorSet.cancel();
            scaleXAnimator.cancel();
            scaleYAnimator.cancel();
            alphaAnimator.cancel();
        } catch (Exception e) {
            LogUtils.error(Log.getStackTraceString(e));
        }
    }

    public final void finishWithHosts(ArrayList<HostInfo> hosts) {
        // Animations are stopped and the scanning flag is cleared before the result page opens;
        // finish removes this screen, so back does not return to it.
        cancelAnimations();
        HackerApplication.getInstance().setScanning(false);
        PageNavigator.openScanResult(this, hosts, false, backToMain);
        finish();
    }


    @Override
    public boolean isPortraitLocked() {
        return false;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        // There is no toolbar, so setupToolbar does nothing here and the title is never used.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_animation;
    }

    public final void startAnimations() {
        int left = binding.ivPoint.getLeft();
        int top = binding.ivPoint.getTop();
        int right = binding.ivPoint.getRight();
        int bottom = binding.ivPoint.getBottom();
        int pointWidth = binding.ivPoint.getLayoutParams().width;
        int pointHeight = binding.ivPoint.getLayoutParams().height;
        // Example: a point spanning left 100 to right 200 gives an offset of 50 - 15 = 35. With a
        // layout width of 20, the oval runs from 100 - 10 + 35 = 125 to 200 - 10 - 35 = 155, which
        // is 30 pixels wide. The oval is shifted by half the point's size because setX and setY
        // place its top-left corner.
        int offset = (right - left) / 2 - 15;
        // circle along which the point is moved
        final RectF oval = new RectF(left - pointWidth / 2 + offset,
                top - pointHeight / 2 + offset, right - pointWidth / 2 - offset, bottom - pointHeight / 2 - offset);
        final Path path = new Path();
        // A 359-degree sweep. PathMeasure is built with forceClosed true, which closes the
        // remaining gap into a full loop.
        path.arcTo(oval, 0, 359);
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(3000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public float[] position = new float[2];

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The linear 0..1 fraction is scaled to a distance along the path, so each 3000 ms
                // cycle moves the point once around the circle, in step with the radar's 3000 ms
                // rotation.
                float value = animation.getAnimatedFraction();
                PathMeasure measure = new PathMeasure(path, true);
                measure.getPosTan(measure.getLength() * value, position, null);// 根据value 求出坐标
                binding.ivPoint.setX(position[0]);// 直接更新坐标
                binding.ivPoint.setY(position[1]);
            }
        });
        valueAnimator.start();
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivRadar, "rotation", 0, 360);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setDuration(3000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
        scaleXAnimator = ObjectAnimator.ofFloat(binding.ivRipple, "scaleX", 1f, 1.8f);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator = ObjectAnimator.ofFloat(binding.ivRipple, "scaleY", 1f, 1.8f);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator = ObjectAnimator.ofFloat(binding.ivRipple, "alpha", 1f, 0f);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet = new AnimatorSet();
        // The set's duration applies to all three ripple animators, so the ripple grows to 1.8x
        // while it fades out, every 1000 ms, three times per radar turn.
        animatorSet.setDuration(1000).setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        animatorSet.start();
    }

    public final void startScanLegacy() {
        HackerApplication.getInstance().setScanning(true);
        DiscoveryListener resultListener = new ScanResultListener();
        DiscoveryManager.getInstance().startDiscovery(this, resultListener);
    }

    public final void startScanModern() {
        // The LanScanner is a shared instance. Starting a second scan while one is running shows
        // a toast and closes this screen; the running scan reports to whoever started it.
        if (LanScanner.getInstance().isScanning()) {
            ToastUtils.show(R.string.rescan_toast);
            finish();
        } else {
            // The count is reset before the scan starts, because HostFoundTask writes to it only
            // on each find.
            binding.tvCount.setText("0");
            LanScanner.getInstance().startScan(getApplicationContext(), new ScanListener(this));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be regained many times, for example after a dialog, and each time
        // startAnimations creates a new set of animators, so the old set is cancelled first.
        if (hasFocus) {
            /**
             * start the animation
             */
            cancelAnimations();
            startAnimations();
        }
    }
}
