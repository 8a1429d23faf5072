package com.fenvabex.jni;

/**
 * The moments at which the engine asks for an interstitial; the native side sends the ordinal.
 */
public enum ChartboostLevel {
    /**
     * The native side sends ordinals, so reordering or inserting constants changes their meaning.
     */
    LEVEL_PICTURE,
    LEVEL_RESUME,
    LEVEL_LOADING_OUT_GAME
}
