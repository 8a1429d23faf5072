package com.fenvabex.jni;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the engine's ad requests to the platform layers that listen for them.
 */
public class AdUtils {

    /**
     * Static, so it outlives any one activity. Listeners are never removed here, and a listener
     * added twice is called twice.
     */
    private static final List<JNIAdHandler> sListeners = new ArrayList<>();

    public static void addAdJniListener(JNIAdHandler listener) {
        sListeners.add(listener);
    }

    /**
     * Native entry: level is the ordinal of a ChartboostLevel.
     */
    public static void showChartboost(int level) {
        for (JNIAdHandler listener : sListeners) {
            // A level outside 0..2 throws ArrayIndexOutOfBoundsException. With no listener, the
            // request is dropped.
            listener.showChartboost(ChartboostLevel.values()[level]);
        }
    }
}
