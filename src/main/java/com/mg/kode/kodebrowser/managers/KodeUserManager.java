/*
 * Stores the user's premium flag and subscription type in the private SharedPreferences file
 * "dm_preferences" (mode 0 is MODE_PRIVATE), opening it again on every call. Turning premium off
 * also clears the stored subscription.
 */
package com.mg.kode.kodebrowser.managers;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.hilt.android.qualifiers.ApplicationContext;

public class KodeUserManager {

    private final String PREFERENCES_NAME = "dm_preferences";
    private final String IS_PREMIUM_PREFS_NAME = "is_premium";
    private final String SUBSCRIPTION_TYPE = "subscription_type";
    private final String PRODUCT_TYPE = "subscription_type";
    private Context context;

    public KodeUserManager(@ApplicationContext Context context) {
        this.context = context;
    }

    public String getCurrentSubscription() {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, 0);
        // Returns an empty string when no subscription has been stored or it was removed.
        return pref.getString(SUBSCRIPTION_TYPE, "");
    }

    public boolean isPremium() {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, 0);
        return pref.getBoolean(IS_PREMIUM_PREFS_NAME, false);
    }

    public void setCurrentSubscription(String subscription) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        // A null subscription removes the key, so getCurrentSubscription then returns "".
        if (subscription != null) {
            editor.putString(SUBSCRIPTION_TYPE, subscription);
        } else {
            editor.remove(SUBSCRIPTION_TYPE);
        }
        // commit writes to disk before returning, while setPremium uses apply, which updates
        // memory at once and writes in the background.
        editor.commit();
    }

    public void setPremium(boolean isPremium) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_PREMIUM_PREFS_NAME, isPremium);
        // Dropping premium clears the subscription type in the same edit, so both values change
        // together.
        if (!isPremium) {
            editor.remove(SUBSCRIPTION_TYPE);
        }
        editor.apply();
    }

}
