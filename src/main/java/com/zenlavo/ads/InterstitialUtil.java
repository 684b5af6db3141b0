/*
 * Keeps the app's interstitial ads: two slots for regular shows (Ad1 and Ad2, loaded together or
 * Ad2 only after Ad1 fails, as Remote Config says) and the preloaded nav-home ad. init starts the
 * ads SDK, whose completion runs AdSdkInitListener and AdInitRunnable kind 0. A show with no ready
 * ad releases the caller at once with false and starts a reload.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valledex.drawanime.ui.component.launch.LaunchFinishCallback;
import com.zenlavo.ads.data.AdState;
import com.zenlavo.ads.data.LoadInterCase;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One instance is reached through Holder.INSTANCE or getInstance. Fields are public, and the
 * helper tasks created here receive this util.
 */
public final class InterstitialUtil {
    private static final String TAG = "InterstitialUtilGMA";

    public interface AdCloseListener {
        void onAdClosed(boolean isShow);
    }

    public static final class Holder {
        public static final InterstitialUtil INSTANCE = new InterstitialUtil();
    }

    /**
     * LauncherInterstitialEventCallback also increments both counters, so splash interstitials are
     * counted with these.
     */
    public int interstitialShownCount;
    public int interstitialClickCount;
    /**
     * init treats a non-null appOpenManager together with a started SDK as already initialized.
     */
    public AppOpenManager appOpenManager;
    /** Show requests since the last interstitial was shown. */
    public int counter;
    /**
     * lastShowTime is in epoch milliseconds and starts at 0, so the interval rule does not hold
     * back the first show.
     */
    public long lastShowTime;
    /**
     * navHomeState follows the preloader request for the nav-home unit; the ad itself stays with
     * the preloader.
     */
    public AdState navHomeState = AdState.NONE;
    public AdCloseListener closeListener;
    public InterstitialAd ad1;
    public InterstitialAd ad2;
    public AdState ad1State = AdState.NONE;
    public AdState ad2State = AdState.NONE;
    /**
     * Defaults to SEQUENTIAL, in which case reload requests only Ad1.
     */
    public LoadInterCase loadInterCase = LoadInterCase.SEQUENTIAL;
    /**
     * AppOpenManager.onStart reads isInitializing to hold back the open ad while the SDK starts.
     */
    public final AtomicBoolean isInitializing = new AtomicBoolean(false);

    public static InterstitialUtil getInstance() {
        return Holder.INSTANCE;
    }

    /** Starts the ads SDK; once it is ready the loads are requested and callback runs. */
    public void init(Activity activity, Application application, LaunchFinishCallback callback) {
        // A later launch in the same process finds everything started and goes straight on.
        if (appOpenManager != null && MobileAds.isInitialized()) {
            callback.invoke();
            return;
        }
        // Set before initialize is called, so a foreground event during startup already sees it.
        isInitializing.set(true);
        // The callback is not run here; AdSdkInitListener receives it along with the activity,
        // this util and the application.
        MobileAds.initialize(activity, new AdSdkInitListener(activity, this, application, callback));
    }

    /**
     * LOADING and LOADED block a new request, while NONE and FAILED allow one, so a failed slot is
     * retried on the next reload.
     */
    private static boolean busy(AdState state) {
        return state == AdState.LOADING || state == AdState.LOADED;
    }

    private static AdRequest request(Activity activity, int adUnitRes) {
        return new AdRequest.Builder(activity.getString(adUnitRes)).build();
    }

    public void loadAd1(Activity activity) {
        if (busy(ad1State) || !CheckShowAdsUtil.canLoadAds(activity)) {
            return;
        }
        ad1State = AdState.LOADING;
        InterstitialAd.load(request(activity, R.string.inter_ads_id_1), new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Load results are posted to the activity's UI thread before any slot is touched.
                // InterstitialLoadedRunnable gets kind 0 here and kind 1 in loadAd2.
                activity.runOnUiThread(new InterstitialLoadedRunnable(InterstitialUtil.this, ad, 0));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On failure, AdDelayedDismissTask kind 0 runs on the UI thread with the error,
                // this util and the activity.
                activity.runOnUiThread(new AdDelayedDismissTask(error, InterstitialUtil.this, activity, 0));
            }
        });
    }

    public void loadAd2(Activity activity) {
        if (busy(ad2State) || !CheckShowAdsUtil.canLoadAds(activity)) {
            return;
        }
        ad2State = AdState.LOADING;
        InterstitialAd.load(request(activity, R.string.inter_ads_id_2), new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                activity.runOnUiThread(new InterstitialLoadedRunnable(InterstitialUtil.this, ad, 1));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed Ad2 empties its slot and marks it FAILED, which busy lets through, so
                // the next reload can ask again.
                activity.runOnUiThread(() -> {
                    Log.d(TAG, "Ad2 load failed " + error + ".");
                    ad2 = null;
                    ad2State = AdState.FAILED;
                });
            }
        });
    }

    /** Asks the SDK preloader for the nav-home ad; AdActionTask kind 1 polls it under the same id. */
    public void loadAdNavHome(Activity activity) {
        if (busy(navHomeState) || !CheckShowAdsUtil.canLoadAds(activity)) {
            return;
        }
        navHomeState = AdState.LOADING;
        String id = activity.getString(R.string.inter_ads_id_nav_home);
        PreloadConfiguration configuration = new PreloadConfiguration(new AdRequest.Builder(id).build());
        InterstitialAdPreloader.Companion.start(id, configuration, new PreloadCallback() {
            @Override
            public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
                // The preloader's results only move navHomeState, on the UI thread; nothing is
                // stored in this util.
                activity.runOnUiThread(() -> navHomeState = AdState.LOADED);
            }

            @Override
            public void onAdFailedToPreload(String preloadId, LoadAdError error) {
                Log.d(TAG, "InterstitialAd nav home preload failed " + error);
                activity.runOnUiThread(() -> navHomeState = AdState.FAILED);
            }
        });
    }

    public void showNavHome(Activity activity, ShowInterListener listener) {
        // No gate is checked here; handling, including the case with no preloaded ad, is left to
        // the AdActionTask built with the nav-home id.
        new AdActionTask(activity.getString(R.string.inter_ads_id_nav_home), this, listener, activity).invoke();
    }

    /** Loads whatever slot is empty: Ad1, and Ad2 as well when the slots load together. */
    private void reload(Activity activity) {
        loadAd1(activity);
        if (loadInterCase == LoadInterCase.PARALLEL) {
            loadAd2(activity);
        }
    }

    /** Remote Config inter_show_step show requests and inter_show_interval seconds must pass between two shows. */
    private boolean ruleAllows() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Remote Config keys that are not set read as 0 and let every request through. Example:
        // with a step of 3 and an interval of 30, the third request after a show passes only once
        // 30 000 ms have passed since lastShowTime.
        return counter >= config.getLong("inter_show_step")
                && System.currentTimeMillis() - lastShowTime >= config.getLong("inter_show_interval") * 1000L;
    }

    /** Shows a ready slot behind a short loading dialog; the listener hears when it closes. */
    public void showInterstitial(Activity activity, AdCloseListener listener) {
        // Counted before any check, so refused requests also count toward inter_show_step.
        counter++;
        boolean fromAd1 = ad1State == AdState.LOADED && ad1 != null;
        // Ad1 is preferred. Ad2 is taken only when its state is LOADED.
        InterstitialAd ad = fromAd1 ? ad1 : (ad2State == AdState.LOADED ? ad2 : null);
        // On any refusal the caller goes on at once with false, and the empty slots are refilled.
        if (ad == null || !ruleAllows() || !CheckShowAdsUtil.canLoadAds(activity)) {
            listener.onAdClosed(false);
            reload(activity);
            return;
        }
        // The chosen slot is emptied before the ad is shown, so a second request cannot take the
        // same ad.
        if (fromAd1) {
            ad1 = null;
            ad1State = AdState.NONE;
        } else {
            ad2 = null;
            ad2State = AdState.NONE;
        }
        // The listener is not called on this path. It is kept in closeListener for the dismiss and
        // failure handlers that show creates, which receive this util.
        closeListener = listener;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        // The non-cancelable spinner dialog covers the screen for the 500 ms before the ad.
        // AdDelayedDismissTask receives both the dialog and the show step.
        dialog.setCancelable(false);
        dialog.show();
        Function0<Unit> showNow = () -> {
            show(activity, ad);
            return Unit.INSTANCE;
        };
        // Posted to the main looper, so the show step runs on the UI thread after the delay.
        new Handler(Looper.getMainLooper()).postDelayed(new AdDelayedDismissTask(activity, showNow, dialog), 500L);
    }

    private void show(Activity activity, InterstitialAd ad) {
        ad.setAdEventCallback(new InterstitialAdEventCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                interstitialShownCount++;
            }

            @Override
            public void onAdClicked() {
                interstitialClickCount++;
                Utils.handleAdClick(activity);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // On dismissal, InterstitialDismissAction kind 1 runs with this callback, the util
                // and the activity.
                new InterstitialDismissAction(this, InterstitialUtil.this, activity, 1).invoke();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
                // A failed show goes to InterstitialCloseAction kind 1 with this util.
                new InterstitialCloseAction(InterstitialUtil.this, 1).invoke();
            }

            @Override
            public void onAdPaid(AdValue value) {
                MetaUtils.logAdRevenue(value.getValueMicros(), value.getCurrencyCode());
            }
        });
        FullScreenInterAdsKt.showAd(ad, activity);
        // Counter and timer reset as soon as the show is requested, not when the ad closes. reload
        // then refills the slots while the ad is up.
        counter = 0;
        lastShowTime = System.currentTimeMillis();
        reload(activity);
    }
}
