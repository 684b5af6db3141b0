/*
 * Runs one of three jobs, selected by kind. Kind 0 is the post-initialization boot sequence. It
 * reads the load strategy from remote config, starts the interstitial loads, registers an
 * AppOpenManager on the application and process lifecycles, and starts the rewarded loads. It then
 * clears the initializing flag and calls the launch completion callback. Higher kinds clean up
 * after a native ad fails: they collapse or empty the container, hide the shimmer placeholder and
 * report false. Fields are cast per kind, so the constructor argument order must match the case
 * that will run.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.valledex.drawanime.ui.component.launch.LaunchFinishCallback;
import com.zenlavo.ads.data.LoadInterCase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

public final class AdInitRunnable implements Runnable {
    public final int kind;
    /**
     * Holds the InterstitialUtil for kind 0, the sized container View for kind 1 and the
     * LoadAdError for other kinds.
     */
    public final Object target;
    /**
     * Typed as KeyEvent.Callback so it can hold the Activity for kind 0 or a ShimmerFrameLayout
     * for the other kinds.
     */
    public final KeyEvent.Callback activityOrLayout;
    public final Object extra;
    /**
     * Typed as kotlin.Function so kind 0 can store a LaunchFinishCallback and other kinds a
     * Function1.
     */
    public final Function callback;

    public AdInitRunnable(Object target, KeyEvent.Callback activityOrLayout, Object extra, Function callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.activityOrLayout = activityOrLayout;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                InterstitialUtil utilContext = (InterstitialUtil) this.target;
                Activity appContext = (Activity) this.activityOrLayout;
                Application appMetadata = (Application) this.extra;
                LaunchFinishCallback completionHandler = (LaunchFinishCallback) this.callback;

                // The strategy is stored before any load starts. With PARALLEL, Ad1 and Ad2 start
                // loading together. Otherwise only Ad1 starts here, and AdDelayedDismissTask kind
                // 0 starts Ad2 when Ad1 fails.
                utilContext.loadInterCase = RemoteConfigKt.getLoadInterCase();
                utilContext.loadAd1(appContext);
                if (utilContext.loadInterCase == LoadInterCase.PARALLEL) {
                    utilContext.loadAd2(appContext);
                }
                // Any non-zero value of rule_show_inter_nav_home preloads the nav-home ad, and 0
                // skips it.
                if (FirebaseRemoteConfig.getInstance().getLong("rule_show_inter_nav_home") != 0) {
                    utilContext.loadAdNavHome(appContext);
                }

                // The application is set before the manager is registered. The manager listens
                // both for activity callbacks and for process lifecycle events, and is then kept
                // on the util.
                AppOpenManager openManager = new AppOpenManager();
                openManager.application = appMetadata;
                appMetadata.registerActivityLifecycleCallbacks(openManager);
                Lifecycle registry = ProcessLifecycleOwner.Companion.get().getLifecycle();
                registry.addObserver(openManager);
                utilContext.appOpenManager = openManager;

                // The open ad is only preloaded when is_show_open_ads is true, but the manager is
                // registered either way.
                if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_open_ads")) {
                    openManager.loadAd();
                }

                RewardedVideoAds.Holder.INSTANCE.loadAd(appContext);

                boolean validState = MobileAds.Companion.isInitialized();
                // The daily rewarded preload needs MobileAds.Companion.isInitialized() to return true and the
                // user to be non-premium. Otherwise it is skipped, and nothing here retries it.
                if (validState && !Utils.isPremium()) {
                    String dailyUnit = appMetadata.getString(R.string.rewarded_id_daily);
                    AdRequest basicRequest = new AdRequest.Builder(dailyUnit).build();
                    PreloadConfiguration preloadConfig = new PreloadConfiguration(basicRequest);

                    Log.e("RewardedVideoAdsGMADaily", "loadRewardedVideo: ");
                    RewardedAdPreloader.Companion.start(dailyUnit, preloadConfig, new DailyRewardedPreloadCallback());
                }

                RewardedDialogSuccessAds.load(appMetadata, appContext);
                RewardedVideoAiGenAds.Holder.INSTANCE.loadAd(appContext);

                // isInitializing is cleared only after every load has been requested and just
                // before the completion callback. Code that checks the flag therefore sees
                // initialization finished by the time the launch continues.
                utilContext.isInitializing.set(false);

                String TAG2 = "InterstitialUtilGMA";
                Log.i(TAG2, "initAdSDK: finished initialize MobileAds");
                completionHandler.invoke();
                return;

            case 1:
                View frameLayoutContext = (View) this.target;
                ShimmerFrameLayout animationLayout = (ShimmerFrameLayout) this.activityOrLayout;
                FrameLayout parentFrame = (FrameLayout) this.extra;
                Function1 handlerMethod = (Function1) this.callback;

                ViewGroup.LayoutParams params = frameLayoutContext.getLayoutParams();
                // The height is reset to WRAP_CONTENT before hiding, so the container drops
                // whatever height it was given for the placeholder.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                frameLayoutContext.setLayoutParams(params);

                animationLayout.setVisibility(View.GONE);
                animationLayout.stopShimmer();
                parentFrame.setVisibility(View.GONE);
                handlerMethod.invoke(Boolean.FALSE);
                return;

            default:
                // Unlike kind 1, this kind leaves the container's visibility untouched and removes
                // all of its child views.
                LoadAdError errorPayload = (LoadAdError) this.target;
                ShimmerFrameLayout shimmerPlaceholder = (ShimmerFrameLayout) this.activityOrLayout;
                FrameLayout baseContainer = (FrameLayout) this.extra;
                Function1 complCallback = (Function1) this.callback;

                Log.e("NativeAdsUtilGMALanguageCase2", "onAdFailedToLoad: 2 " + errorPayload);
                shimmerPlaceholder.stopShimmer();
                shimmerPlaceholder.hideShimmer();
                shimmerPlaceholder.setVisibility(View.GONE);

                baseContainer.removeAllViews();
                complCallback.invoke(Boolean.FALSE);
                return;
        }
    }
}
