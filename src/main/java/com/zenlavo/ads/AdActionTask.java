/*
 * Bundles three deferred ad actions behind one Function0 that returns Unit, chosen by kind:
 * showing the launcher interstitial, showing a preloaded nav-home interstitial or falling back
 * when none is ready, and clearing a native ad slot after a load failure. The four untyped fields
 * mean different things for each kind. A caller must pass objects in the positions that the
 * matching case casts them from, and a mismatch throws ClassCastException only when invoke runs.
 * Kinds 0 and 1 both store the close listener on a shared util and attach the event callback
 * before calling showAd.
 */
package com.zenlavo.ads;

import ads_mobile_sdk.cf1;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zenlavo.ads.data.AdState;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdActionTask implements Function0 {
    /**
     * 0 shows the launcher ad, 1 shows the nav-home ad, and any other value runs the native
     * failure cleanup.
     */
    public final int kind;
    /**
     * Holds the close listener for kind 0, the InterstitialUtil for kind 1 and the LoadAdError for
     * other kinds. The field names only match kind 1.
     */
    public final Object util;
    /**
     * Holds the InterstitialAd for kind 0, the listener for kind 1 and a ShimmerFrameLayout, which
     * may be null, for other kinds.
     */
    public final Object listener;
    /**
     * Typed as KeyEvent.Callback, which both Activity and View implement, so it can hold the
     * Activity for kinds 0 and 1 or the FrameLayout container for the rest.
     */
    public final KeyEvent.Callback activity;
    public final Object adUnitId;

    /**
     * Arguments land in util, listener, activity and adUnitId in that order, so a kind 0 caller
     * passes (listener, ad, activity, id).
     */
    public AdActionTask(Object obj, Object obj2, KeyEvent.Callback keyEventCallback, Object obj3, int i) {
        this.kind = i;
        this.util = obj;
        this.listener = obj2;
        this.activity = keyEventCallback;
        this.adUnitId = obj3;
    }

    /**
     * Fixed to kind 1, and takes arguments in their real types instead of the generic slot order.
     */
    public AdActionTask(String adId, InterstitialUtil util, ShowInterListener listener, Activity activity) {
        this.kind = 1;
        this.adUnitId = adId;
        this.util = util;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ShowInterListener listener = (ShowInterListener) this.util;
                InterstitialAd ad2 = (InterstitialAd) this.listener;
                Activity act2 = (Activity) this.activity;
                String id2 = (String) this.adUnitId;

                String TAG2 = "InterstitialLauncherUtilGMA";
                Log.d(TAG2, "InterstitialAd will show");
                // The listener is published on the launcher holder before the ad is shown, so the
                // close event has a target.
                InterstitialLauncherUtil.Holder.INSTANCE.closeListener = listener;
                // The event callback is attached before showAd, so events fired during the show
                // are not missed.
                ad2.setAdEventCallback(new LauncherInterstitialEventCallback(act2, ad2, id2));
                FullScreenInterAdsKt.showAd(ad2, act2);

                // These fields are on the shared InterstitialUtil holder, not the launcher util. A
                // launcher show therefore resets counter to 0 and sets lastShowTime to now, the
                // same as a regular show.
                InterstitialUtil Holder = InterstitialUtil.Holder.INSTANCE;
                Holder.counter = 0;
                Holder.lastShowTime = System.currentTimeMillis();
                return unit;
            case 1:
                String id3 = (String) this.adUnitId;
                InterstitialUtil util = (InterstitialUtil) this.util;
                ShowInterListener listener2 = (ShowInterListener) this.listener;
                Activity activity = (Activity) this.activity;

                InterstitialAdPreloader.Companion.getClass();
                // Asks the SDK preloader for a ready ad under this unit id. A null result means
                // nothing is available to show yet.
                cf1 ad3 = InterstitialAdPreloader.Companion.pollAd(id3);

                if (ad3 != null) {
                    String TAG3 = "InterstitialUtilGMA";
                    Log.d(TAG3, "InterstitialAd NavHome poll id " + id3 + " will show");
                    // navHomeState goes back to NONE as soon as a ad is taken from the preloader.
                    util.navHomeState = AdState.NONE;
                    util.closeListener = listener2;
                    ad3.setAdEventCallback(new NavHomeInterstitialEventCallback(util, activity, ad3, id3));
                    FullScreenInterAdsKt.showAd(ad3, activity);
                } else {
                    String TAG4 = "InterstitialUtilGMA";
                    Log.d(TAG4, "InterstitialAd nav home not available after poll");
                    // With no ad, a fresh nav-home load starts, and then the caller is released at
                    // once with false (it may finish the screen, which may then load no ads).
                    util.loadAdNavHome(activity);
                    listener2.onAdClosed(false);
                }

                return unit;
            default:
                LoadAdError error = (LoadAdError) this.util;
                ShimmerFrameLayout layout = (ShimmerFrameLayout) this.listener;
                FrameLayout frameLayout = (FrameLayout) this.activity;
                Function1 callback = (Function1) this.adUnitId;
                Log.e("NativeAdsUtilGMA", "onAdFailedToLoad: " + error);
                // layout is the only argument checked for null. frameLayout and callback are used
                // without a check.
                if (layout != null) {
                    layout.stopShimmer();
                }
                if (layout != null) {
                    layout.hideShimmer();
                }
                // The container is hidden and emptied before the callback receives false.
                frameLayout.setVisibility(View.GONE);
                frameLayout.removeAllViews();
                callback.invoke(Boolean.FALSE);
                return unit;
        }
    }
    }
