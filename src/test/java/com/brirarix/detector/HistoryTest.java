package com.brirarix.detector;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirarix.detector.databinding.HistoryFragmentBinding;
import com.brirarix.detector.mvp.view.activity.MainActivity;
import com.brirarix.detector.mvp.view.adapter.MainAdapter;
import com.brirarix.detector.mvp.view.adapter.RowHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    private static HistoryFragmentBinding showHistory(MainActivity activity) {
        activity.binding.viewPager.setCurrentItem(0);
        activity.binding.viewPager.setCurrentItem(1);
        MainAdapter adapter = (MainAdapter) activity.binding.viewPager.getAdapter();
        return ReflectionHelpers.getField(adapter.getFragment(1), "binding");
    }

    private static String detail(HistoryFragmentBinding binding, int position) {
        RecyclerView.Adapter adapter = binding.rvHistory.getAdapter();
        RowHolder holder = (RowHolder) adapter.createViewHolder(binding.rvHistory, 0);
        adapter.bindViewHolder(holder, position);
        return holder.detail.getText().toString();
    }

    @Test
    public void everyFinishedScanIsListedNewestFirst() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Lan.awaitScan();
        HistoryFragmentBinding binding = showHistory(activity);
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        assertEquals(View.GONE, binding.rvHistory.getVisibility());

        Lan.connect();
        Robolectric.buildActivity(MainActivity.class).setup();
        Lan.awaitScan();
        Robolectric.buildActivity(MainActivity.class).setup();
        Lan.awaitScan();

        binding = showHistory(activity);
        assertEquals(View.GONE, binding.emptyView.getVisibility());
        assertEquals(2, binding.rvHistory.getAdapter().getItemCount());
        assertEquals("HomeNet  6 devices, 0 new", detail(binding, 0));
        assertEquals("HomeNet  6 devices, 6 new", detail(binding, 1));
    }
}
