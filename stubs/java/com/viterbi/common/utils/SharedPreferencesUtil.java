package com.viterbi.common.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stand-in for the maker's library com.viterbi.common: reads the default shared preferences.
 */
public class SharedPreferencesUtil {
    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
