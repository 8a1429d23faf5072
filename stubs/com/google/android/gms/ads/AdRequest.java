// Stand-in for AdMob's AdRequest (Google Mobile Ads SDK, not served by this project's registries).
// Serving a request here means: the ad loads when a unit id is set, and fails when none is.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.IntConsumer;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    /**
     * Answers on the main looper, as the SDK does: onLoaded with a unit id, onFailed without one.
     */
    public void serve(String adUnitId, Runnable onLoaded, IntConsumer onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                onFailed.accept(ERROR_CODE_INVALID_REQUEST);
            } else {
                onLoaded.run();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
