// Stand-in for the Pangolin rewarded video wrapper (com.fenvabex.changsjads, not in this project):
// load() makes it ready; show() of a ready video reports shown, rewarded, then closed, and it is not
// ready again until the next load().
package com.fenvabex.changsjads;

import android.app.Activity;

public class ChuanSJAdsVideoAd {

    private OnEventLisenter mLisenter;
    private boolean mLoaded;

    public ChuanSJAdsVideoAd(Activity activity) {
    }

    public void onCreate() {
        // the stand-in has no SDK to set up.
    }

    public void setOnAdListener(OnEventLisenter lisenter) {
        mLisenter = lisenter;
    }

    public void load() {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mLisenter.onShow();
        mLisenter.onRewarded();
        mLisenter.onClose();
    }
}
