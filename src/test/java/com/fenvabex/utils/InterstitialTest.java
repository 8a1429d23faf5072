/*
 * Checks how interstitial requests are served: the cross promotion, Pangolin and AdMob in turn,
 * the cooldown between shows, the events AdMob's show sends, and the Chartboost levels with their
 * resume rule. Listing the layer's packages for instrumentation lets Robolectric route their
 * System.currentTimeMillis calls to its clock.
 */
package com.fenvabex.utils;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvabex.jni.AdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Random;

/**
 * The layer's System.currentTimeMillis() follows Robolectric's clock, so the 45 s cooldown and the
 * 90 s resume rule are stepped over, not waited for. That clock starts at 0, where a device's is far
 * past the cooldown: each test first lets the game run for one cooldown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.fenvabex.utils", "wj.utils"})
public class InterstitialTest extends EngineTest {

    private static final long COOLDOWN = 45_000;

    /**
     * Fixes the cross-promotion roll: 0 lets the promo show, any other value passes it by.
     */
    private void roll(int roll) throws Exception {
        // The Random is swapped by reflection after start, because start creates the layer and its
        // own Random; nextInt ignores its bound.
        field(LBGoogleFamilyUtils.class, "mRandom").set(utils, new Random() {
            @Override
            public int nextInt(int bound) {
                return roll;
            }
        });
    }

    private static int shown(String what) {
        // This counts exact log lines, so each argument must match the layer's wording down to the
        // period.
        return Collections.frequency(logs(), "Google Family Show " + what);
    }

    @Test
    public void showsPromoThenPangolinThenAdmobWithACooldownBetween() throws Exception {
        start(true);
        idle(COOLDOWN);
        roll(0);
        send(31, "0");
        assertEquals(1, shown("Cross Promotion."));
        roll(1);

        send(31, "0");
        // No clock time has passed since the promo, so this second request meets the cooldown.
        assertTrue(logs().contains("Google Family Interstitial in CoolDown."));

        idle(COOLDOWN);
        send(135, "0");
        assertEquals(1, shown("Pangolin VideoInterstitial."));
        assertEquals(asList(), engineEvents());

        idle(COOLDOWN);
        send(31, "0");
        assertEquals(1, shown("Admob VideoInterstitial."));
        // These are type 0, param "2", with codes 119 then 120.
        assertEquals(asList("0,2,119", "0,2,120"), engineEvents());
        // Right after the show, the next AdMob interstitial is not loaded yet; one second of
        // looper time loads it.
        assertEquals("0", ask(118));
        idle(1000);
        assertEquals("1", ask(118));
    }

    @Test
    public void anInterstitialNotReadyIsNotLoadedWithoutAValidUnitId() throws Exception {
        start(false);
        idle(COOLDOWN);
        roll(1);
        send(31, "0");
        idle(COOLDOWN);
        send(31, "0");
        assertTrue(logs().contains("Google Family Interstitial is not ready."));

        idle(7500);
        // No load is attempted within 7.5 s, so no load failure is logged either.
        assertFalse(logs().contains("Google Family Interstitial Failed to Load. Error Code : 1"));
    }

    @Test
    public void question118AnswersWhetherTheAdmobInterstitialIsLoaded() {
        start(true);
        assertEquals("0", ask(118));
        idle(100);
        assertEquals("1", ask(118));
    }

    @Test
    public void chartboostLevelsShowAnInterstitialAndOnResumeOnlyAfterAPauseOfMoreThan90s() throws Exception {
        start(true);
        idle(COOLDOWN);
        roll(1);
        AdUtils.showChartboost(0);
        assertEquals(1, shown("Pangolin VideoInterstitial."));

        idle(COOLDOWN);
        controller.pause();
        // After this 60 s pause the cooldown is long over, so only the resume rule can hold the ad
        // back.
        idle(60_000);
        controller.resume();
        AdUtils.showChartboost(1);
        assertEquals(0, shown("Admob VideoInterstitial."));

        controller.pause();
        idle(91_000);
        controller.resume();
        AdUtils.showChartboost(1);
        assertEquals(1, shown("Admob VideoInterstitial."));

        idle(COOLDOWN);
        // LEVEL_LOADING_OUT_GAME has no pause rule; a full cooldown since the last show is enough.
        AdUtils.showChartboost(2);
        assertEquals(2, shown("Admob VideoInterstitial."));
    }
}
