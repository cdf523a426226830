/*
 * Robolectric tests of MainActivity's device list page. Each test starts the activity, waits
 * through Lan for the scan it runs, then reads the first pager fragment's private binding by
 * reflection. After Lan.connect the scan finds the six loopback hosts. Without it there is no
 * Wi-Fi and the scan stops with an empty list. Hosts saved to HostStorage beforehand check offline
 * rows, and Lan.holdScan keeps the scanner busy to check the rescan toast.
 */
package com.brirarix.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirarix.detector.common.utils.HostStorage;
import com.brirarix.detector.databinding.DeviceListFragmentBinding;
import com.brirarix.detector.mvp.view.activity.MainActivity;
import com.brirarix.detector.mvp.view.activity.scan.QuickScanAnimationActivity;
import com.brirarix.detector.mvp.view.adapter.MainAdapter;
import com.wifi.netdiscovery.data.HostInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    /**
     * The fragment's binding field is private, so reflection reads it. Pager page 0 holds the
     * device list.
     */
    private static DeviceListFragmentBinding binding(MainActivity activity) {
        MainAdapter adapter = (MainAdapter) activity.binding.viewPager.getAdapter();
        return ReflectionHelpers.getField(adapter.getFragment(0), "binding");
    }

    /**
     * Depth-first search of the view tree for a TextView whose text matches exactly. Starting at
     * the window's decor view takes in views outside the fragment, such as the new-device message.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void scanListsHostsCountsOfflineKnownHostAndNewDevice() throws Exception {
        Lan.connect();
        HostInfo known = new HostInfo();
        known.ipAddress = "127.0.0.9";
        known.hostName = "printer";
        known.hardwareAddress = "aa:bb:cc:dd:ee:01";
        HostStorage.saveHosts(RuntimeEnvironment.getApplication(), Collections.singletonList(known));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Lan.awaitScan();
        DeviceListFragmentBinding binding = binding(activity);

        assertEquals("HomeNet connected", binding.header.tvSsid.getText().toString());
        // Built from the link speed 72 and frequency 2437 that Lan.connect sets.
        assertEquals("72 Mbps · 2.4 GHz", binding.header.tvWifiDetail.getText().toString());
        assertEquals("127.0.0.1", binding.header.tvIp.getText().toString());
        // Online counts the 6 hosts that answered. The total adds the stored offline host: 6 + 1 =
        // 7.
        assertEquals(String.valueOf(Lan.HOSTS), binding.header.tvOnlineCount.getText().toString());
        assertEquals(String.valueOf(Lan.HOSTS + 1), binding.header.tvTotalCount.getText().toString());
        assertEquals(View.GONE, binding.loadingView.getVisibility());
        // The 6 online rows come first in any order, and the offline row follows at position
        // Lan.HOSTS.
        assertEquals(Lan.HOSTS + 1, binding.rvDevices.getAdapter().getItemCount());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < Lan.HOSTS; i++) {
            rows.append(Lan.row(binding.rvDevices, i)).append('\n');
        }
        // Online row order is not fixed, so the rows are joined and searched. The trailing newline
        // makes each match cover the whole detail text.
        assertTrue(rows.toString(), rows.indexOf("| 127.0.0.1  This device\n") > 0);
        assertTrue(rows.toString(), rows.indexOf("| 127.0.0.2  Router\n") > 0);
        // The offline row keeps the stored name, address and MAC and adds an Offline mark.
        assertEquals("printer | 127.0.0.9  aa:bb:cc:dd:ee:01  Offline", Lan.row(binding.rvDevices, Lan.HOSTS));
        assertTrue(showsText(activity.getWindow().getDecorView(), "A new device joined your Wi-Fi"));
        // Only the 6 scanned hosts are stored afterwards, so the offline host drops out of
        // storage.
        assertEquals(Lan.HOSTS, HostStorage.loadHosts(activity).size());
    }

    @Test
    public void secondScanWhileOneRunsShowsRescanToast() throws Exception {
        // The held scan is still running when the activity tries to start its own, which is
        // refused with a toast.
        CountDownLatch release = Lan.holdScan();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals("A scan is already running", ShadowToast.getTextOfLatestToast());
            // The loading view stays up because the held scan has not finished.
            assertEquals(View.VISIBLE, binding(activity).loadingView.getVisibility());
        } finally {
            // Releasing and waiting in finally leaves the singleton scanner idle for the next
            // test, even when an assertion fails.
            release.countDown();
            Lan.awaitScan();
        }
    }

    @Test
    public void noWifiStopsScanWithEmptyList() throws Exception {
        // Without Lan.connect there is no Wi-Fi connection, so the scan stops at once with zero
        // hosts and the result view shows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Lan.awaitScan();
        DeviceListFragmentBinding binding = binding(activity);

        assertEquals("0", binding.header.tvOnlineCount.getText().toString());
        assertEquals("0", binding.header.tvTotalCount.getText().toString());
        assertEquals(View.VISIBLE, binding.resultView.getVisibility());
        assertEquals(0, binding.rvDevices.getAdapter().getItemCount());
    }

    @Test
    public void headerCardsAndFabOpenTheirScreens() throws Exception {
        Lan.connect();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Lan.awaitScan();
        DeviceListFragmentBinding binding = binding(activity);

        binding.llHeader.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        binding.header.cvSpeedTest.performClick();
        // The speed test and analyzer intents are read from the application's queue of started
        // activities, the other two from the activity's.
        Intent speedTest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, speedTest.getAction());
        assertEquals("https://fast.com", speedTest.getDataString());
        binding.header.cvWifiAnalyzer.performClick();
        Intent analyzer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, analyzer.getAction());
        // The analyzer intent carries a URL-encoded search text in its data.
        assertTrue(analyzer.getDataString().contains("wifi%20analyzer"));
        binding.fabDevice.performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertNotNull(scan);
        assertEquals(QuickScanAnimationActivity.class.getName(), scan.getComponent().getClassName());
        // The FAB passes back_main true. QuickScanTest shows that this ends the quick scan without
        // starting MainActivity again.
        assertTrue(scan.getBooleanExtra("back_main", false));
    }
}
