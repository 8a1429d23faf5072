// Stand-in for the AppLovin SDK (an ad network's SDK, not served by this project's registries):
// starting it only says so in the log.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
        Log.d("AppLovinSdk", "AppLovin SDK started for " + context.getPackageName());
    }
}
