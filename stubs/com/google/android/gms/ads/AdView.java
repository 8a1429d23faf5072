// Stand-in for AdMob's banner AdView (Google Mobile Ads SDK): a FrameLayout that loads through
// AdRequest and reports a click on a loaded banner to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String mAdUnitId;
    private AdSize mAdSize;
    private AdListener mAdListener;
    private boolean mLoaded;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (mLoaded && mAdListener != null) {
                mAdListener.onAdClicked();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void loadAd(AdRequest request) {
        // No size check, and no throw: the SDK's AdView throws without size or unit id.
        request.serve(mAdUnitId, () -> {
            if (mAdListener != null) {
                mLoaded = true;
                mAdListener.onAdLoaded();
            }
        }, errorCode -> {
            if (mAdListener != null) {
                mAdListener.onAdFailedToLoad(errorCode);
            }
        });
    }

    /**
     * A destroyed banner is no longer loaded and reports nothing more.
     */
    public void destroy() {
        mLoaded = false;
        mAdListener = null;
    }
}
