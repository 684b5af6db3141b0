// Stand-in for Facebook SDK's ModelManager. There is no server: fetchModels fetches nothing.
package com.facebook.appevents.ml;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ModelManager {
    public static final ModelManager INSTANCE = new ModelManager();
    public final Map<String, Object> models = new ConcurrentHashMap<>();
    public final Set<String> enabled = new CopyOnWriteArraySet<>();

    public JSONObject fetchModels() {
        return null;
    }

    /** Keeps each model of the JSON under its key. */
    public void addModels(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            models.put(key, json.opt(key));
        }
    }

    /** Turns on the feature of every model held. */
    public void enableMTML() {
        enabled.addAll(models.keySet());
    }
}
