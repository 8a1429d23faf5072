/*
 * Reads a string from the app's manifest meta-data through the activity that WJUtils.start stores,
 * so it can only run after start.
 */
package com.fenvabex.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import wj.utils.WJUtils;

public class MetaDataUtils {

    /**
     * The application meta-data value under key, or null when there is none.
     */
    public static String getStringValue(String key) {
        try {
            // A key whose value is not a string also gives null, as Bundle.getString does.
            ApplicationInfo info = WJUtils.activityObj.getPackageManager().getApplicationInfo(
                    WJUtils.activityObj.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
