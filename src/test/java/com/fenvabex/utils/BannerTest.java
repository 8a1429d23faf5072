/*
 * Drives the banner through native messages and checks the container view the layer puts in the
 * overlay: its placement, size, visibility and removal, and the click event sent to the engine.
 */
package com.fenvabex.utils;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerTest extends EngineTest {

    /**
     * This is the first overlay child, or null once the overlay is empty, since getChildAt gives
     * null past the end.
     */
    private RelativeLayout container() {
        return (RelativeLayout) utils.getAbsLayout().getChildAt(0);
    }

    /**
     * A rule that is not set reads 0; a set one reads RelativeLayout.TRUE.
     */
    private int rule(int verb) {
        return ((RelativeLayout.LayoutParams) container().getLayoutParams()).getRule(verb);
    }

    @Test
    public void showBannerAtTheTopThenAtTheBottomAndReportItsClick() {
        start(true);
        send(12, "0,0,-1");
        // It reads N right after start; 100 ms of main-looper time lets the load finish, and the
        // answer turns to Y.
        assertEquals("N", ask(57));
        idle(100);
        assertEquals("Y", ask(57));
        assertEquals(View.VISIBLE, container().getVisibility());
        assertEquals(RelativeLayout.TRUE, rule(RelativeLayout.CENTER_HORIZONTAL));
        assertEquals(RelativeLayout.TRUE, rule(RelativeLayout.ALIGN_PARENT_TOP));
        // Under the default qualifiers (density 1), 320 by 50 px is also 320 by 50 dp.
        assertEquals(320, container().getLayoutParams().width);
        assertEquals(50, container().getLayoutParams().height);

        send(12, "0,0,-2");
        // Moving the banner to the bottom reuses the one container and clears its top rule.
        assertEquals(1, utils.getAbsLayout().getChildCount());
        assertEquals(0, rule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(RelativeLayout.TRUE, rule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        container().getChildAt(0).performClick();
        // This reads as type 0, param "1", code 122.
        assertEquals(asList("0,1,122"), engineEvents());
    }

    @Test
    public void inProductionModeTheBannerIsNotLoaded() {
        start(false);
        idle(100);
        send(12, "0,0,-2");
        assertEquals(View.VISIBLE, container().getVisibility());
        assertEquals("N", ask(57));
    }

    @Test
    public void hideBannerMakesItInvisible() {
        start(true);
        idle(100);
        send(12, "0,0,-2");
        assertEquals("Y", ask(36));
        send(13, "");
        assertEquals(View.INVISIBLE, container().getVisibility());
        assertEquals("N", ask(36));
        assertEquals("N", ask(57));
    }

    @Test
    public void removeBannerTakesItOffForGood() {
        start(true);
        idle(100);
        send(12, "0,0,-2");
        send(35, "");
        assertNull(container());
        send(12, "0,0,-2");
        assertNull(container());
        assertEquals("N", ask(57));
    }

    @Test
    public void bannerSizeIsTheScreenWidthAndTheBannerHeightInPixels() {
        start(false);
        assertEquals("{320,50}", ask(102));

        // 1200x1920 px at 240 dpi: a 9.4 inch tablet.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp-hdpi");
        start(false);
        // 800 dp at density 1.5 is 1200 px, and 135 px is 90 dp at that density.
        assertEquals("{1200,135}", ask(102));
    }
}
