// Stand-in for an internal type of the Google next-gen ads SDK: its debug log.
package ads_mobile_sdk;

import android.util.Log;

public final class mt0 {
    public static void b(String message) {
        Log.d("Ads", message);
    }
}
