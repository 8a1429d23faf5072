// Stand-in for AdMob's RewardedAd (Google Mobile Ads SDK): loads through AdRequest and shows once:
// opened, reward earned, closed. It cannot show again, nor over a finishing activity.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {

    private final String mAdUnitId;
    private boolean mLoaded;

    public RewardedAd(Context context, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        request.serve(mAdUnitId, () -> {
            mLoaded = true;
            callback.onRewardedAdLoaded();
        }, callback::onRewardedAdFailedToLoad);
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!mLoaded || activity.isFinishing()) {
            // Never-loaded also reports AD_REUSED; the SDK has ERROR_CODE_NOT_READY for that.
            callback.onRewardedAdFailedToShow(mLoaded
                    ? RewardedAdCallback.ERROR_CODE_APP_NOT_FOREGROUND : RewardedAdCallback.ERROR_CODE_AD_REUSED);
            return;
        }
        mLoaded = false;
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem() {
        });
        callback.onRewardedAdClosed();
    }
}
