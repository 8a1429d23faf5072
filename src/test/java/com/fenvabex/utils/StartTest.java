/*
 * Checks what starting GameActivity sets up: the layer holds the activity, its overlay is the last
 * full-size child of the content frame, and it logs the AdMob mode and unit ids for test and
 * production builds.
 */
package com.fenvabex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.fenvabex.example.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends EngineTest {

    @Test
    public void gameActivityStartsTheLayerOverItsContentInTestModeWhenDebuggable() {
        GameActivity activity = start(true);
        assertSame(activity, utils.getActivity());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // addContentView appends, so the overlay is the last child, lying above the content.
        assertSame(utils.getAbsLayout(), content.getChildAt(content.getChildCount() - 1));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, utils.getAbsLayout().getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, utils.getAbsLayout().getLayoutParams().height);

        assertFalse(logs().contains("Admob Ads In Test Mode."));
        // The mode is decided after start returns, within 100 ms of looper time.
        idle(100);
        assertTrue(logs().contains("Admob Ads In Test Mode."));
        assertTrue(logs().contains("Admob Banner ID : ca-app-pub-3940256099942544/6300978111"));
        assertTrue(logs().contains("Admob App ID : ca-app-pub-****~****"));
    }

    @Test
    public void inProductionModeThePlaceholderIdsAreNotLoaded() {
        start(false);
        // Ten seconds leave time for any load to finish or fail, yet neither appears in the log.
        idle(10_000);
        List<String> logs = logs();
        assertTrue(logs.contains("Admob Ads In Production Mode."));
        assertTrue(logs.contains("Admob Interstitial ID : " + LBGoogleIds.GOOGLE_ADMOB_INTERSTITIAL_ID));
        for (String line : logs) {
            assertFalse(line, line.contains("Loaded") || line.contains("Failed to Load"));
        }
    }
}
