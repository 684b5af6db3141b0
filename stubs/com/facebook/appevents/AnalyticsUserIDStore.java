// Stand-in for Facebook SDK's AnalyticsUserIDStore: initAndWait loads the stored user ID once.
package com.facebook.appevents;

import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;

public final class AnalyticsUserIDStore {
    public static final String KEY = "com.facebook.appevents.AnalyticsUserIDStore.userID";
    public static volatile String userID;
    public static volatile boolean initialized;

    public static synchronized void initAndWait() {
        if (!initialized) {
            userID = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext()).getString(KEY, null);
            initialized = true;
        }
    }
}
