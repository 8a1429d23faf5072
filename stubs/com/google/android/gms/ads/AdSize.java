// Stand-in for AdMob's AdSize (Google Mobile Ads SDK): banner sizes in dp.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getWidth/getHeight.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
