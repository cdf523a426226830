/*
 * Checks the History page of MainActivity. A first launch with no Wi-Fi records nothing and shows
 * the empty view. Two connected launches then record one finished scan each, listed newest first.
 * showHistory selects page 1 and reads its fragment's private binding by reflection.
 */
package com.brirarix.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brirarix.detector.databinding.HistoryFragmentBinding;
import com.brirarix.detector.mvp.view.activity.MainActivity;
import com.brirarix.detector.mvp.view.adapter.MainAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static HistoryFragmentBinding showHistory(MainActivity activity) {
        // setCurrentItem on the page already current does nothing, so going to page 0 and then 1
        // makes page 1 a fresh selection on every call.
        activity.binding.viewPager.setCurrentItem(0);
        activity.binding.viewPager.setCurrentItem(1);
        MainAdapter adapter = (MainAdapter) activity.binding.viewPager.getAdapter();
        return ReflectionHelpers.getField(adapter.getFragment(1), "binding");
    }

    @Test
    public void everyFinishedScanIsListedNewestFirst() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Lan.awaitScan();
        HistoryFragmentBinding binding = showHistory(activity);
        // The no-Wi-Fi scan left no entry, so the empty view shows instead of the list.
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        assertEquals(View.GONE, binding.rvHistory.getVisibility());

        Lan.connect();
        // Each new activity runs its own scan. History is shared, so the first activity's page
        // sees both scans.
        Robolectric.buildActivity(MainActivity.class).setup();
        Lan.awaitScan();
        Robolectric.buildActivity(MainActivity.class).setup();
        Lan.awaitScan();

        binding = showHistory(activity);
        assertEquals(View.GONE, binding.emptyView.getVisibility());
        assertEquals(2, binding.rvHistory.getAdapter().getItemCount());
        // Newest first: the second scan found the same six hosts already stored, so 0 new. The
        // first connected scan found all 6 new.
        assertTrue(Lan.row(binding.rvHistory, 0).endsWith(" | HomeNet  6 devices, 0 new"));
        assertTrue(Lan.row(binding.rvHistory, 1).endsWith(" | HomeNet  6 devices, 6 new"));
    }
}
