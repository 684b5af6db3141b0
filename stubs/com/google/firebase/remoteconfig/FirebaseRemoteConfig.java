/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served).
 * Values come from the activated config: the JSON file "frc_activate.json" in the app's files dir,
 * one plain object of keys to values, e.g. {"is_show_open_ads": true, "premium_case_v55": 2},
 * read on each get through ConfigStorageClient and ValueCallable's default case. A key that is
 * missing, or no file, gives Firebase's static defaults: false, 0, "". A run or test sets a flag by
 * writing that file.
 */
package com.google.firebase.remoteconfig;

import app.dispatch.ValueCallable;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class FirebaseRemoteConfig {
    public static final String ACTIVATE_FILE = "frc_activate.json";
    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");

    private final ConfigStorageClient activated;

    FirebaseRemoteConfig(ConfigStorageClient activated) {
        this.activated = activated;
    }

    public static FirebaseRemoteConfig getInstance() {
        return RemoteConfigComponent.getRegistered().getDefault();
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE_VALUES.contains(value.trim().toLowerCase());
    }

    public long getLong(String key) {
        String value = value(key);
        if (value == null) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    /** The activated value of key as text, or null when the file or the key is missing. */
    private String value(String key) {
        ConfigContainer container;
        try {
            // Any kind above 11 takes ValueCallable's default case, the config file reader.
            container = (ConfigContainer) new ValueCallable(activated, 12).call();
        } catch (IOException e) {
            return null;
        }
        if (container == null || !container.getConfigs().has(key)) return null;
        return container.getConfigs().optString(key);
    }
}
