// Stand-in for an internal type of the Google next-gen ads SDK: its main-thread scheduler.
package ads_mobile_sdk;

import android.os.Handler;
import android.os.Looper;

public final class vb3 {
    /** Runs task on the main thread after delayMillis. */
    public static void a(int delayMillis, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
