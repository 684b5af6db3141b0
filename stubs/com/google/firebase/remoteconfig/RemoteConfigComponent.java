/*
 * Stand-in for Firebase's RemoteConfigComponent: holds the app Context that FirebaseInitProvider
 * hands over at start-up and makes the default FirebaseRemoteConfig (getDefault()).
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

public class RemoteConfigComponent {
    private static RemoteConfigComponent registered;

    private final Context context;
    private FirebaseRemoteConfig defaultConfig;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    /** Makes component the one getInstance() answers from (FirebaseInitProvider.onCreate). */
    public static synchronized void register(RemoteConfigComponent component) {
        registered = component;
    }

    static synchronized RemoteConfigComponent getRegistered() {
        if (registered == null) {
            throw new IllegalStateException("FirebaseInitProvider has not run in this process.");
        }
        return registered;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new FirebaseRemoteConfig(
                    new ConfigStorageClient(context, FirebaseRemoteConfig.ACTIVATE_FILE));
        }
        return defaultConfig;
    }
}
