package com.zalrano.jackpotplay.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The saved login, under the keys HomeActivity.logout removes, and the push token.
 */
public final class SavedLogin {
    public static void save(Context context, String id, String name, String email, String mobile) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("user_id", id);
        editor.putString("username", name);
        editor.putString("email", email);
        editor.putString("mobile", mobile);
        editor.commit();
    }

    public static String getUserId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("user_id", "");
    }

    /**
     * The push token; push messaging is not part of this build, so it is empty unless one was saved.
     */
    public static String getPushToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("fcm_token", "");
    }
}
