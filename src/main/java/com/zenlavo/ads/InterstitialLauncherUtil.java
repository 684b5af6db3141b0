/*
 * The splash interstitial. loadAd asks for it and tells the launcher's callback whether it came;
 * show puts it up (AdActionTask kind 0) or, with none, reports false through LauncherLanguageAction,
 * which also starts the language-screen ad before the language step is done.
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.valledex.drawanime.ui.component.launch.ActivityCallback;
import com.valledex.drawanime.ui.component.launch.InterstitialAdsLoadedCallback;
import com.valledex.drawanime.ui.component.launch.LauncherActivity;
import com.zenlavo.ads.data.AdState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One shared instance lives in Holder.INSTANCE. The static loadAd writes the ad and state into it,
 * and show and showPending read the ad from it.
 */
public final class InterstitialLauncherUtil {
    public interface AdCloseListener {
        void onAdClosed(boolean isShow);
    }

    public static final class Holder {
        public static final InterstitialLauncherUtil INSTANCE = new InterstitialLauncherUtil();
    }

    /**
     * LauncherInterstitialEventCallback reads closeListener to report whether the splash ad was
     * shown.
     */
    public AdCloseListener closeListener;
    public InterstitialAd ad;
    public AdState state = AdState.NONE;

    public static void loadAd(Activity activity, InterstitialAdsLoadedCallback callback) {
        InterstitialLauncherUtil util = Holder.INSTANCE;
        // The callback hears false at once when the SDK has not started or the screen cannot load
        // ads. In that case state is left unchanged.
        if (!MobileAds.isInitialized() || !CheckShowAdsUtil.canLoadAds(activity)) {
            callback.invoke(false);
            return;
        }
        // There is no check for a load already in progress. Each call sends a new request, and
        // whichever result arrives last fills ad.
        util.state = AdState.LOADING;
        AdRequest request = new AdRequest.Builder(activity.getString(R.string.inter_ads_id_launcher)).build();
        InterstitialAd.load(request, new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                util.ad = loaded;
                util.state = AdState.LOADED;
                // The callback fires only after ad and state are set, so a show started from
                // inside it finds the ad.
                callback.invoke(true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("InterstitialLauncherUtilGMA", "InterstitialAd failed to load " + error);
                util.ad = null;
                util.state = AdState.FAILED;
                callback.invoke(false);
            }
        });
    }

    public void show(LauncherActivity activity, ActivityCallback callback) {
        if (ad == null) {
            // With no ad, LauncherLanguageAction kind 0 runs instead of a show, with the callback,
            // this util and the launcher.
            new LauncherLanguageAction(callback, this, activity, 0).invoke();
            return;
        }
        showAd(activity, callback);
    }

    /** Shows the loaded ad if it is still waiting; the callback hears false at once when none is. */
    public void showPending(Activity activity, Function1<? super Boolean, Unit> callback) {
        if (ad == null) {
            callback.invoke(false);
            return;
        }
        showAd(activity, callback);
    }

    private void showAd(Activity activity, Function1 callback) {
        // The ad is taken out and state reset before showing. A second show call then finds none
        // and reports false instead of showing the same ad twice.
        InterstitialAd shown = ad;
        ad = null;
        state = AdState.NONE;
        String id = activity.getString(R.string.inter_ads_id_launcher);
        // AdActionTask kind 0 gets the ad, the activity and the launcher unit id. The callback is
        // wrapped in a ShowInterListener of kind 0.
        new AdActionTask(new ShowInterListener(activity, callback, 0), shown, activity, id, 0).invoke();
    }
}
