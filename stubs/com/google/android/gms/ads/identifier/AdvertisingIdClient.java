// Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier): one random
// advertising id per process, made on the first call.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {

    private static String sId;

    /**
     * Works on main thread; Play services throws.
     */
    public static synchronized Info getAdvertisingIdInfo(Context context) {
        if (sId == null) {
            sId = UUID.randomUUID().toString();
        }
        return new Info(sId);
    }

    public static final class Info {
        private final String mId;

        Info(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }
    }
}
