/*
 * Logs debug and error messages under the single FenvabexUtils tag that tests read back.
 */
package com.fenvabex.utils;

import android.util.Log;

public class LogUtils {

    public static final String TAG = "FenvabexUtils";

    public static void D(String msg) {
        Log.d(TAG, msg);
    }

    public static void E(String msg) {
        Log.e(TAG, msg);
    }
}
