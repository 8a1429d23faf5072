// Stand-in for the cross-promotion library (com.fenvabex.libpromo, not in this project): one promo
// interstitial that load() makes ready and show() uses up.
package com.fenvabex.libpromo;

import android.app.Activity;
import android.util.Log;

import com.fenvabex.libpromo.view.base.PromoAdActionListener;

import java.util.ArrayList;
import java.util.List;

public class FenvabexPromo {

    private static PromoInter sPromoInter;

    public static synchronized PromoInter promoInter(Activity activity) {
        if (sPromoInter == null) {
            sPromoInter = new PromoInter();
        }
        return sPromoInter;
    }

    public static class PromoInter {
        private final List<PromoAdActionListener> mListeners = new ArrayList<>();
        private boolean mLoaded;

        public void load() {
            mLoaded = true;
        }

        public boolean isLoaded() {
            return mLoaded;
        }

        public void show() {
            if (mLoaded) {
                mLoaded = false;
                Log.d("FenvabexPromo", "Cross promotion interstitial shown.");
            }
        }

        public void addPromoActionListener(PromoAdActionListener listener) {
            mListeners.add(listener);
        }
    }
}
