/*
 * Checks rewarded video: Pangolin serves the first request and AdMob the next, the events each
 * show sends, reloading after a close or a failed show, and the readiness answer to question 52.
 */
package com.fenvabex.utils;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest extends EngineTest {

    @Test
    public void pangolinIsShownFirstThenAdmobWhichIsLoadedAgainAfterClose() {
        start(true);
        idle(100);

        send(51, "");
        assertTrue(logs().contains("Google Family Show Pangolin Rewarded Video."));
        // Each show sends type 0, param "3" with codes 54, 53 and 55, in that order.
        assertEquals(asList("0,3,54", "0,3,53", "0,3,55"), engineEvents());

        send(51, "");
        assertTrue(logs().contains("Google Family Rewarded Ad Reward User."));
        assertEquals(asList("0,3,54", "0,3,53", "0,3,55", "0,3,54", "0,3,53", "0,3,55"), engineEvents());
        // The close has already reloaded the video, with no further idle.
        assertEquals("1", ask(52));
    }

    @Test
    public void inProductionModeAVideoAfterPangolinsIsNotReady() {
        start(false);
        idle(100);

        send(51, "");
        send(51, "");
        assertEquals(asList("0,3,54", "0,3,53", "0,3,55"), engineEvents());
        assertTrue(logs().contains("Google Family Rewarded Video is not ready."));
    }

    @Test
    public void aFailedShowLoadsAFreshAdLater() {
        // Finishing the activity first makes AdMob's show fail.
        start(true).finish();
        idle(100);
        send(51, "");
        send(51, "");
        assertTrue(logs().contains("Google Family Rewarded Ad Failed to Show : 3"));
        idle(2500);
        // This counts one load at start and one more after the failure, within 2.5 s.
        assertEquals(2, Collections.frequency(logs(), "Admob Rewarded Video Loaded."));
    }

    @Test
    public void question52AnswersWhetherTheAdmobVideoIsLoaded() {
        start(true);
        assertEquals("0", ask(52));
        idle(100);
        assertEquals("1", ask(52));
    }
}
