/*
 * Stand-in for Firebase's ConfigContainer: the config values read from a config file, one plain
 * JSON object of keys to values. copyOf(JSONObject) copies it.
 */
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    private final JSONObject configs;

    private ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigContainer copyOf(JSONObject json) throws JSONException {
        return new ConfigContainer(new JSONObject(json.toString()));
    }

    public JSONObject getConfigs() {
        return configs;
    }
}
