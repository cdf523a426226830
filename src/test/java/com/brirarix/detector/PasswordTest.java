/*
 * Tests WiFiPasswordActivity's login list. The fragment in fl_password is reached through its
 * private binding by reflection, and the expected entry count comes straight from the bundled JSON
 * asset. Searches go through the SearchView and wait until the filter result is published. Other
 * tests check that one tap hides the notice across launches and that the up arrow finishes the
 * activity.
 */
package com.brirarix.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirarix.detector.databinding.PasswordFragmentBinding;
import com.brirarix.detector.mvp.view.activity.WiFiPasswordActivity;
import com.brirarix.whousemywifi.wifirouter.wifisecurity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private static WiFiPasswordActivity open() {
        return Robolectric.buildActivity(WiFiPasswordActivity.class).setup().get();
    }

    private static PasswordFragmentBinding binding(WiFiPasswordActivity activity) {
        return ReflectionHelpers.getField(activity.getSupportFragmentManager().findFragmentById(R.id.fl_password), "binding");
    }

    /**
     * Filtering runs off the main thread and publishes through the main looper. The query is set
     * without submitting, and Lan.await drains the looper until the count equals expected, failing
     * on timeout.
     */
    private static void search(PasswordFragmentBinding binding, String query, int expected) throws Exception {
        final RecyclerView.Adapter adapter = binding.rvPasswords.getAdapter();
        binding.searchView.setQuery(query, false);
        Lan.await(() -> adapter.getItemCount() == expected);
    }

    @Test
    public void listsDataFileAndFiltersByBrand() throws Exception {
        WiFiPasswordActivity activity = open();
        PasswordFragmentBinding binding = binding(activity);
        int entries;
        try (InputStream in = activity.getAssets().open("router_passwords.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset. Splitting on the "brand" key gives one more piece than there are keys: 2 keys
            // give 3 pieces, so 2 entries.
            entries = new Scanner(in).useDelimiter("\\A").next().split("\"brand\"").length - 1;
        }

        assertEquals("Router passwords", activity.binding.toolbarLayout.toolbar.getTitle());
        assertEquals(entries, binding.rvPasswords.getAdapter().getItemCount());
        // The filter ignores case, so "LINK" finds the three brands containing "link". "zzz" finds
        // none, and the empty query brings back every entry.
        search(binding, "LINK", 3);
        search(binding, "zzz", 0);
        search(binding, "", entries);
    }

    @Test
    public void noticeHiddenForGoodAfterOneTap() {
        PasswordFragmentBinding binding = binding(open());
        assertEquals(View.VISIBLE, binding.tvPasswordNotice.getVisibility());
        binding.tvPasswordNotice.performClick();
        assertEquals(View.GONE, binding.tvPasswordNotice.getVisibility());

        // A new launch starts with the notice already hidden, so the tap is remembered beyond the
        // activity.
        assertEquals(View.GONE, binding(open()).tvPasswordNotice.getVisibility());
    }

    @Test
    public void upArrowGoesBack() {
        WiFiPasswordActivity activity = open();
        // android.R.id.home is the menu item id of the up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
