// Stand-in for Facebook SDK's AppEventStore: keeps unsent events in a JSON file in the app's files dir.
package com.facebook.appevents;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.FacebookSdk;

/**
 * Keeps events as JSON text here; the SDK writes them as serialised Java objects.
 */
public final class AppEventStore {
    public static final String FILE = "AppEventsLogger.persistedevents";

    /** Adds the collection's events to the stored ones, keyed "applicationId|accessToken". */
    public static synchronized void persistEvents(AppEventCollection collection) {
        File file = new File(FacebookSdk.getApplicationContext().getFilesDir(), FILE);
        try {
            JSONObject all = file.exists()
                    ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
            for (Map.Entry<AccessTokenAppIdPair, List<String>> entry : collection.events.entrySet()) {
                String key = entry.getKey().applicationId + "|" + entry.getKey().accessTokenString;
                JSONArray stored = all.optJSONArray(key);
                if (stored == null) {
                    stored = new JSONArray();
                    all.put(key, stored);
                }
                for (String event : entry.getValue()) {
                    stored.put(event);
                }
            }
            Files.write(file.toPath(), all.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // Failures throw here; the SDK logs them instead.
            throw new IllegalStateException(e);
        }
    }
}
