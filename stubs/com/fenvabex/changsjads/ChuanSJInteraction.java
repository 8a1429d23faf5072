// Stand-in for the Pangolin video interstitial wrapper (com.fenvabex.changsjads, not in this project):
// load() makes it ready; show() of a ready ad reports shown, then closed, and it is not ready again
// until the next load().
package com.fenvabex.changsjads;

import android.app.Activity;

public class ChuanSJInteraction {

    private OnEventLisenter mLisenter;
    private boolean mLoaded;

    public ChuanSJInteraction(Activity activity) {
    }

    public void onCreate() {
        // the stand-in has no SDK to set up.
    }

    public void setLisenter(OnEventLisenter lisenter) {
        mLisenter = lisenter;
    }

    public void load() {
        mLoaded = true;
    }

    /**
     * Returns whether the ad showed.
     */
    public boolean show() {
        if (!mLoaded) {
            return false;
        }
        mLoaded = false;
        mLisenter.onShow();
        mLisenter.onClose();
        return true;
    }
}
