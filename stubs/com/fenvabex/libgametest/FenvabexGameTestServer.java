// Stand-in for the maker's game test server client (com.fenvabex.libgametest, a server not rebuilt
// here): a debuggable app is a test build, and a test build wants AdMob's test ads.
package com.fenvabex.libgametest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class FenvabexGameTestServer {

    private static boolean sAdmobTest;

    public static void connect(Context context) {
        sAdmobTest = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Log.d("FenvabexGameTestServer", "Test build: " + sAdmobTest);
    }

    public static boolean isAdmobTest() {
        return sAdmobTest;
    }
}
