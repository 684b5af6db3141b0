// Stand-in for Facebook SDK's MetadataRule: the rules named in the settings' JSON.
package com.facebook.appevents.aam;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetadataRule {
    public static final Set<MetadataRule> rules = new CopyOnWriteArraySet<>();
    public static final Companion Companion = new Companion();
    public final String name;
    public final String spec;

    public MetadataRule(String name, String spec) {
        this.name = name;
        this.spec = spec;
    }
    public static final class Companion {
        /** Adds one rule per key of the JSON, holding that key's value as text. */
        public void constructRules(JSONObject json) throws JSONException {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                rules.add(new MetadataRule(key, json.get(key).toString()));
            }
        }
    }
}
