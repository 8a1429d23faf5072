/*
 * Checks the message types that involve no ad: purchase and subscription reach billing, more games
 * opens a viewing intent, exit finishes the activity, and some type codes are taken with no
 * visible effect.
 */
package com.fenvabex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;

import com.fenvabex.example.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseAndPlatformTest extends EngineTest {

    @Test
    public void purchaseAndSubscriptionReachBillingWhichRefusesThem() {
        start(false);
        send(140, "gems_100");
        send(128, "");
        // Destroy runs unRegisterIap, so closing the billing client is the last billing log line.
        controller.pause().stop().destroy();
        List<String> billing = messages("BillingManager");
        assertTrue(billing.contains("Purchase of gems_100 refused: not paid."));
        assertTrue(billing.contains("Subscription refused: not paid."));
        assertEquals("Billing client closed.", billing.get(billing.size() - 1));
    }

    @Test
    public void moreGamesOpensThePlatformUrl() {
        GameActivity activity = start(false);
        send(141, "");
        // Robolectric records the intent instead of starting another activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(utils.getPlatformMoreGameUrl(), intent.getDataString());
    }

    @Test
    public void exitFinishesTheGame() {
        GameActivity activity = start(false);
        assertFalse(activity.isFinishing());
        send(142, "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void takenCodesAreHandledWithoutActionAndOthersAreNot() {
        start(false);
        for (int code : new int[] {41, 42, 22, 124}) {
            // Message.obtain without data gives a null param; a true return means the type was
            // taken.
            assertTrue(utils.onHandleMessage(Message.obtain(null, code)));
        }
        // An unknown type is left untaken.
        assertFalse(utils.onHandleMessage(Message.obtain(null, 999)));
    }
}
