/*
 * Runs after an interstitial is dismissed. It restores full-screen mode on the activity window,
 * then tells InterstitialUtil's current close listener true. Both kinds do the same thing. Any
 * Throwable from the window step is caught and wrapped in a Result.Failure that is not kept, so
 * the listener is notified even if the window call fails.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.view.Window;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialDismissAction implements Function0 {
    public final int kind;
    public final InterstitialUtil util;
    public final Activity activity;

    public InterstitialDismissAction(InterstitialAdEventCallback adEventCallback, InterstitialUtil util, Activity activity, int kind) {
        this.kind = kind;
        // Only util and activity are kept, and kind only chooses between two identical branches.
        this.util = util;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Activity appCtx = this.activity;
                try {
                    Window window = appCtx.getWindow();
                    FullScreenInterAdsKt.setFullScreen(window);
                } catch (Throwable e) {
                    // The failure object is built and dropped, so the error is neither logged nor
                    // rethrown.
                    ResultKt.createFailure(e);
                }

                InterstitialUtil util = this.util;
                // closeListener is read when the action runs, not when it was built, so it reaches
                // the listener set by the latest show. A null listener is skipped.
                InterstitialUtil.AdCloseListener listener = util.closeListener;
                if (listener != null) {
                    listener.onAdClosed(true);
                }
                return Unit.INSTANCE;

            default:
                Activity appCtx2 = this.activity;
                try {
                    Window window2 = appCtx2.getWindow();
                    FullScreenInterAdsKt.setFullScreen(window2);
                } catch (Throwable e2) {
                    ResultKt.createFailure(e2);
                }

                InterstitialUtil util2 = this.util;
                InterstitialUtil.AdCloseListener listener2 = util2.closeListener;
                if (listener2 != null) {
                    listener2.onAdClosed(true);
                }
                return Unit.INSTANCE;
        }
    }
}
