/*
 * Reads and writes string values in one private preferences file named by SHARE_NAME, fetched from
 * the application instance on each call. Writes use apply, so the in-memory value changes at once
 * and the disk write happens in the background.
 */
package org.gardelia.kepuapp.project.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.gardelia.kepuapp.project.applications.AppApplication;

/**
 * 应用的SharedPreferences存取
 */
public class ActivityHelper {
    private static final String SHARE_NAME = "kepuapp_share";

    private static SharedPreferences getShare() {
        return AppApplication.getInstance().getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
    }

    public static String getShareData(String key, String defValue) {
        return getShare().getString(key, defValue);
    }

    public static void putShareData(String key, String value) {
        getShare().edit().putString(key, value).apply();
    }
}
