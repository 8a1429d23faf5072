package com.fenvabex.utils;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class DeviceUtils {

    /**
     * The advertising id from Google Play services; it blocks, so call it off the main thread.
     */
    public static String getDeviceIdByGooglePlay(Context context) throws Exception {
        // Exceptions from Play services reach the caller unchanged.
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
