// Replacement for the open-source OpenUDID library (served by no registry): a random 64-bit hex id,
// made once per device and kept in SharedPreferences.
package org.OpenUDID;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * No isInitialized; sync completes at once, unlike the asynchronous library.
 */
public class OpenUDID_manager {

    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";

    private static String sOpenUDID;

    /**
     * Reads the device's id, or makes and keeps one when there is none yet.
     */
    public static void sync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(PREF_KEY, null);
        if (id == null) {
            id = Long.toHexString(new SecureRandom().nextLong());
            prefs.edit().putString(PREF_KEY, id).apply();
        }
        sOpenUDID = id;
    }

    /**
     * The id that sync read or made; null before sync.
     */
    public static String getOpenUDID() {
        return sOpenUDID;
    }
}
