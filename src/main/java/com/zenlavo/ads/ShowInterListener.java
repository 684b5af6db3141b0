/*
 * Forwards an interstitial close flag to a callback, and can be registered as a close listener
 * with either InterstitialLauncherUtil or InterstitialUtil. Kind 0 logs and passes isDone to the
 * Function1 as a boxed Boolean. Any other kind requires the stored callback to be an
 * androidx.window.embedding.ActionFunction and calls its invoke with the raw boolean. A non-zero kind built
 * with any other Function1 therefore throws ClassCastException on close.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.functions.Function1;

public final class ShowInterListener implements InterstitialLauncherUtil.AdCloseListener, InterstitialUtil.AdCloseListener {
    public final int kind;
    public final Activity activity;
    public final Function1 callback;

    public ShowInterListener(Activity activity, Function1 callback, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAdClosed(boolean isDone) {
        String TAG = "";

        switch (this.kind) {
            case 0:
                TAG = "actionShowInterForLauncher";
                Log.e(TAG, TAG + " DO ACTION: " + this.activity);
                // Autoboxing turns isDone into TRUE or FALSE for the generic Function1.
                Boolean done = isDone;
                this.callback.invoke(done);
                break;

            default:
                androidx.window.embedding.ActionFunction window = (androidx.window.embedding.ActionFunction) this.callback;
                TAG = "actionShowInter";
                Log.e(TAG, TAG + " DO ACTION: " + this.activity);
                window.invoke(isDone);
                break;
        }
    }
}
