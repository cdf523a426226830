/*
 * Tests QuickScanAnimationActivity when opened from the main screen's FAB, directly, with no
 * Wi-Fi, and while another scan holds the scanner. The tests check the shown host count and the
 * hand-off of found hosts to the application as backup hosts, which MainActivity clears when it
 * resumes. They also check the discovery path below Android R that stores hosts and history, and
 * that the animators stop once hosts are handed on. startQuickScan builds the intent and gives the
 * window focus, after which the animators are expected to exist.
 */
package com.brirarix.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.brirarix.detector.common.util.DataUtils;
import com.brirarix.detector.common.utils.HostStorage;
import com.brirarix.detector.mvp.view.activity.MainActivity;
import com.brirarix.detector.mvp.view.activity.scan.QuickScanAnimationActivity;
import com.wifi.netdiscovery.data.HostInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class QuickScanTest {

    private static QuickScanAnimationActivity startQuickScan(boolean backToMain) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickScanAnimationActivity.class)
                .putExtra("back_main", backToMain);
        // back_main true ends the activity without starting MainActivity, and false starts
        // MainActivity when it finishes, as the tests below show.
        ActivityController<QuickScanAnimationActivity> controller = Robolectric.buildActivity(QuickScanAnimationActivity.class, intent);
        controller.setup().windowFocusChanged(true);
        return controller.get();
    }

    @Test
    public void fabScanCountsHostsAndHandsThemToDeviceList() throws Exception {
        Lan.connect();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Lan.awaitScan();
        // The FAB's own intent is reused so the extras match a real tap. Pausing main stands for
        // leaving the main screen, and resuming it later takes the backup hosts.
        main.get().findViewById(com.brirarix.whousemywifi.wifirouter.wifisecurity.R.id.fab_device).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause();

        ActivityController<QuickScanAnimationActivity> controller = Robolectric.buildActivity(QuickScanAnimationActivity.class, intent);
        QuickScanAnimationActivity activity = controller.setup().windowFocusChanged(true).get();
        assertNotNull(activity.animatorSet);
        Lan.awaitScan();

        // Shows the 6 loopback hosts. With back_main true the activity finishes without starting
        // another activity.
        assertEquals(String.valueOf(Lan.HOSTS), activity.binding.tvCount.getText().toString());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        List<HostInfo> hosts = HackerApplication.getInstance().getBackupHosts();
        assertEquals(Lan.HOSTS, hosts.size());
        for (HostInfo host : hosts) {
            assertEquals(host.ipAddress.equals("127.0.0.1"), host.isMine);
            assertEquals(host.ipAddress.equals("127.0.0.2"), host.isGateWay);
        }

        main.resume();
        // After MainActivity resumes, the backup hosts have been taken and the slot reads null.
        assertNull(HackerApplication.getInstance().getBackupHosts());
    }

    @Test
    public void belowAndroidRDiscoveryManagerScansAndStoresHosts() throws Exception {
        Lan.connect();
        int sdk = Build.VERSION.SDK_INT;
        // Forcing SDK_INT to 29 runs the path below Android R, which is API 30. finally restores
        // the static field so later tests in the same run see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            QuickScanAnimationActivity activity = startQuickScan(true);
            Lan.awaitScan();
            // The activity may finish after the scan's end, through work on the main thread, so
            // finishing is polled on its own.
            Lan.await(activity::isFinishing);

            assertEquals(String.valueOf(Lan.HOSTS), activity.binding.tvCount.getText().toString());
            assertEquals(Lan.HOSTS, HostStorage.loadHosts(activity).size());
            assertEquals(Lan.HOSTS, HackerApplication.getInstance().getBackupHosts().size());
            // History entry 0 is this scan's. All 6 hosts count as new because this test stored
            // none beforehand.
            assertEquals(Lan.HOSTS, DataUtils.getHistory(activity).get(0).newCount);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void noWifiStopsEarlyAndReturnsToMain() throws Exception {
        QuickScanAnimationActivity activity = startQuickScan(false);
        Lan.awaitScan();

        // With no Wi-Fi the scan stops at once, nothing is handed over, and back_main false sends
        // the user to MainActivity.
        assertTrue(activity.isFinishing());
        assertNull(HackerApplication.getInstance().getBackupHosts());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void handingOnHostsStopsEveryAnimator() throws Exception {
        QuickScanAnimationActivity activity = startQuickScan(false);
        Lan.awaitScan();
        // Robolectric caps infinite animators unless frames are held back; held, they run until cancelled.
        ShadowChoreographer.setPaused(true);
        activity.onWindowFocusChanged(true);
        // Handing on even an empty host list must cancel both the value animator and the animator
        // set.
        QuickScanAnimationActivity.returnHosts(activity, new ArrayList<>());

        assertFalse(activity.valueAnimator.isStarted());
        assertFalse(activity.animatorSet.isStarted());
    }

    @Test
    public void startWhileScanningShowsRescanToastAndCloses() throws Exception {
        // The held scanner refuses this activity's scan with a toast, and the activity closes.
        // finally releases the scanner so later tests find it idle.
        CountDownLatch release = Lan.holdScan();
        try {
            QuickScanAnimationActivity activity = startQuickScan(true);
            assertEquals("A scan is already running", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        } finally {
            release.countDown();
            Lan.awaitScan();
        }
    }
}
