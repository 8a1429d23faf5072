// Stand-in for the Google Play billing client (com.fenvabex.billing.google, not in this project).
// It answers unpaid: every purchase and every subscription is refused, and the log says so.
package com.fenvabex.billing.google;

import android.util.Log;

import wj.utils.WJUtils;

public class BillingManager {

    private static final String TAG = "BillingManager";

    public BillingManager(WJUtils utils) {
        Log.d(TAG, "Billing client created.");
    }

    public void initiatePurchaseFlow(String productId) {
        Log.d(TAG, "Purchase of " + productId + " refused: not paid.");
    }

    public void checkSubscriptionStatus() {
        Log.d(TAG, "Subscription refused: not paid.");
    }

    public void destroy() {
        Log.d(TAG, "Billing client closed.");
    }
}
