/*
 * Launches MainActivity on the fake Wi-Fi and waits for its start-up scan. It then checks that the
 * pager holds the device list and history fragments in that order, with matching tab titles and
 * the toolbar title. Last, it draws the decor view into a bitmap under Robolectric's native
 * graphics mode and saves it as a PNG.
 */
package com.brirarix.detector;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brirarix.detector.mvp.view.activity.MainActivity;
import com.brirarix.detector.mvp.view.fragment.DeviceListFragment;
import com.brirarix.detector.mvp.view.fragment.HistoryFragment;
import com.brirarix.detector.mvp.view.adapter.MainAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: the launcher from the manifest shows the Devices and History pages. Also writes
 * target/main-screen.png, the README's look at the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void launcherShowsDevicesAndHistoryPages() throws Exception {
        Lan.connect();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Lan.awaitScan();

        MainAdapter adapter = (MainAdapter) activity.binding.viewPager.getAdapter();
        // Two pages: the device list at index 0 and history at 1, the indexes the other tests pass
        // to getFragment.
        assertEquals(2, adapter.getCount());
        assertEquals(DeviceListFragment.class, adapter.getFragment(0).getClass());
        assertEquals(HistoryFragment.class, adapter.getFragment(1).getClass());
        assertEquals("Devices", activity.binding.tabLayout.getTabAt(0).getText());
        assertEquals("History", activity.binding.tabLayout.getTabAt(1).getText());
        assertEquals("Who Uses My WiFi", activity.binding.toolbarLayout.toolbar.getTitle());

        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size from setup. createBitmap throws if the width or
        // height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream fails to open if the
        // target folder does not exist. PNG is lossless, so the quality value 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
