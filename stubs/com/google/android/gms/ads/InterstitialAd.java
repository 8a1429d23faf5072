// Stand-in for AdMob's InterstitialAd (Google Mobile Ads SDK): loads through AdRequest; show() of a
// loaded ad reports opened, then closed (the player's close), and the ad is no longer loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void loadAd(AdRequest request) {
        request.serve(mAdUnitId, () -> {
            mLoaded = true;
            mAdListener.onAdLoaded();
        }, mAdListener::onAdFailedToLoad);
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mAdListener.onAdOpened();
        // Closes at once; the SDK waits for the player.
        mAdListener.onAdClosed();
    }
}
