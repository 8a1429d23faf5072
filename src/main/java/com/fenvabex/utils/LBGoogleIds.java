package com.fenvabex.utils;

/**
 * The game's AdMob unit ids. They are not known here: "****" marks each as not configured.
 */
public class LBGoogleIds {

    /**
     * Production builds use these as they stand, and StartTest expects them to be logged as is.
     */
    public static final String GOOGLE_ADMOB_BANNER_ID = "ca-app-pub-****/****";
    public static final String GOOGLE_ADMOB_INTERSTITIAL_ID = "ca-app-pub-****/****";
    public static final String GOOGLE_ADMOB_VIDEO_ID = "ca-app-pub-****/****";
}
