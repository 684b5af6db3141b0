/*
 * Holds two unrelated launch-screen actions, selected by kind, with their inputs kept in three
 * untyped slots. Kind 0 reports false to the launcher callback. Then, if the stored preference
 * shows the language step has not been completed, it starts loading the language-screen
 * interstitial. Other kinds hide a native ad container and its shimmer placeholder, then report
 * false to a Function1.
 */
package com.zenlavo.ads;

import android.view.View;

import com.valledex.drawanime.ui.component.launch.ActivityCallback;
import com.valledex.drawanime.ui.component.launch.LauncherActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LauncherLanguageAction implements Function0 {
    public final int kind;
    public final Object callback;
    public final Object launcherUtil;
    public final Object launcherActivity;

    public LauncherLanguageAction(Object callback, Object launcherUtil, Object launcherActivity, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.launcherUtil = launcherUtil;
        this.launcherActivity = launcherActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                ActivityCallback activityCallback = (ActivityCallback) this.callback;
                InterstitialLauncherUtil launcherUtil2 = (InterstitialLauncherUtil) this.launcherUtil;
                LauncherActivity launchAct = (LauncherActivity) this.launcherActivity;

                // This one FALSE is both the callback argument and the default read when
                // set_language_ok was never stored. On a fresh install the read returns FALSE, the
                // check passes, and the language ad starts loading.
                Boolean falseStatus = Boolean.FALSE;
                activityCallback.invoke(falseStatus);

                // The result is discarded. The call only throws NullPointerException if
                // launcherUtil is null.
                launcherUtil2.getClass();
                Object hasSetLang = AppPreferences.get(falseStatus, "set_language_ok");

                // The cast and unboxing throw if the stored value is not a Boolean.
                if (!(Boolean) hasSetLang) {
                    InterstitialLanguageUtil.Holder.INSTANCE.load(launchAct);
                }
                return unit;

            default:
                View frameLayout = (View) this.callback;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.launcherUtil;
                Function1 launchCallback = (Function1) this.launcherActivity;

                // Both the container and the placeholder are hidden before the callback runs, so
                // the caller sees an empty slot when told false.
                frameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.hideShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);

                launchCallback.invoke(Boolean.FALSE);
                return unit;
        }
    }
}
