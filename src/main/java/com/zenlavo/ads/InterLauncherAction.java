/*
 * Launches or abandons the launcher interstitial, selected by kind. Kind 0 asks the shared
 * InterstitialLauncherUtil to show the ad for a LauncherActivity and hands it the
 * ActivityCallback. Other kinds treat the target as a ShimmerFrameLayout, hide it and send false
 * to the callback. The target is typed as KeyEvent.Callback, which Activity and View both
 * implement, so one field can hold either object.
 */
package com.zenlavo.ads;

import android.view.KeyEvent;
import android.view.View;

import com.valledex.drawanime.ui.component.launch.ActivityCallback;
import com.valledex.drawanime.ui.component.launch.LauncherActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InterLauncherAction implements Function0 {
    public final int kind;
    public final KeyEvent.Callback target;
    public final Function1 callback;

    public InterLauncherAction(KeyEvent.Callback target, Function1 callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                LauncherActivity launchActivity = (LauncherActivity) this.target;
                ActivityCallback launchCallback = (ActivityCallback) this.callback;
                InterstitialLauncherUtil launchInstance = InterstitialLauncherUtil.Holder.INSTANCE;

                // The callback goes to show, which decides when to call it. This action adds no
                // call of its own.
                launchInstance.show(launchActivity, launchCallback);
                return unit;

            default:
                ShimmerFrameLayout frameLayout = (ShimmerFrameLayout) this.target;
                frameLayout.stopShimmer();
                frameLayout.hideShimmer();
                frameLayout.setVisibility(View.GONE);
                // False tells the caller that no ad will appear, so it can continue without one.
                Boolean defaultCall = Boolean.FALSE;
                this.callback.invoke(defaultCall);
                return unit;
        }
    }
}
