package com.fenvabex.utils;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.content.pm.ApplicationInfo;

import com.fenvabex.example.GameActivity;
import com.fenvabex.jni.AdUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import wj.utils.WJUtils;

/**
 * Starts the engine's example activity and drives the Google Play layer as the native side does.
 */
public abstract class EngineTest {

    protected ActivityController<GameActivity> controller;
    /**
     * Taken from WJUtils.getInstance after each start.
     */
    protected LBGoogleFamilyUtils utils;

    @Before
    public void freshProcess() throws Exception {
        // The engine starts the layer once per process; Robolectric keeps these statics between tests.
        ((List<?>) field(AdUtils.class, "sListeners").get(null)).clear();
        // Static in the layer; it is cleared so that QuestionsTest sees an empty id until the
        // fetch ends.
        field(LBGoogleFamilyUtils.class, "mAdvertisingId").set(null, null);
    }

    /**
     * Starts GameActivity; a debuggable app is a test build, which uses AdMob's test unit ids.
     */
    protected GameActivity start(boolean debuggable) {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // The flag must be set before buildActivity, because the layer reads it while the activity
        // is created.
        info.flags = debuggable ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE
                : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        // The cast fails if GameActivity started another layer.
        utils = (LBGoogleFamilyUtils) WJUtils.getInstance();
        return controller.get();
    }

    static void send(int type, String param) {
        WJUtils.sendMessage(type, param);
        // sendMessage only posts, so the looper is idled to run the message before the asserts.
        ShadowLooper.idleMainLooper();
    }

    static String ask(int type) {
        // Questions are answered at once, with no idling.
        return WJUtils.sendRetStringMessage(type, "");
    }

    static void idle(long millis) {
        // Advances Robolectric's clock, which runs delayed work such as ad loads and retries.
        ShadowLooper.idleMainLooper(millis, MILLISECONDS);
    }

    /**
     * What the layer logged (LogUtils).
     */
    static List<String> logs() {
        return messages(LogUtils.TAG);
    }

    /**
     * The events that reached the engine through call_cpp_back, as "type,param,code".
     */
    static List<String> engineEvents() {
        List<String> events = new ArrayList<>();
        for (String msg : messages(GameActivity.TAG)) {
            // Strips the "call_cpp_back " prefix that GameActivity logs.
            events.add(msg.substring("call_cpp_back ".length()));
        }
        return events;
    }

    static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
