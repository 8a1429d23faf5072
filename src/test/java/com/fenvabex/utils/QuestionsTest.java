/*
 * Checks the layer's answers to the native side's questions: the advertising id, the OpenUDID, the
 * channel and platform names, and the defaults.
 */
package com.fenvabex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest extends EngineTest {

    @Test
    public void advertisingIdIsEmptyUntilTheFetchHasFinished() throws Exception {
        // Holding Play services' lock keeps the background fetch from finishing.
        synchronized (AdvertisingIdClient.class) {
            start(false);
            assertEquals("", ask(105));
        }
        String id = AdvertisingIdClient.getAdvertisingIdInfo(utils.getActivity()).getId();
        // The loop polls up to 100 times, 50 ms apart (about 5 s), because the fetch runs on a
        // background thread that the looper does not drive.
        for (int i = 0; i < 100 && ask(105).isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(id, ask(105));
    }

    @Test
    public void openUdidIsMadeOnceAndKeptAcrossStarts() {
        start(false);
        String id = ask(112);
        // The id itself serves as the failure message.
        assertTrue(id, id.matches("[0-9a-f]+"));
        controller.pause().stop().destroy();
        start(false);
        // A new activity and layer give the same id, so the id outlives the destroyed activity.
        assertEquals(id, ask(112));
    }

    @Test
    public void channelAndPlatformAreGooglePlay() {
        start(false);
        assertEquals("googleplay", ask(126));
        assertEquals("googleplay", ask(78));
        assertEquals("googleplay", utils.getPlatformName());
        assertEquals("google", utils.getStoreName());
    }

    @Test
    public void question136IsNoAndAnUnknownQuestionIsEmpty() {
        start(false);
        assertEquals("N", ask(136));
        // An empty string is also what the base class answers to any question.
        assertEquals("", ask(999));
    }
}
