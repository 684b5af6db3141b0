/*
 * Runs once the ad SDK reports that adapter initialization is complete. It applies a request
 * configuration with a test device list, sets CCPA consent for BigoAdSdk and marks both
 * interstitial slots NONE. It then schedules the rest of the ad loading on the UI thread through
 * AdInitRunnable kind 0. When gt0.b is set, none of this runs, and a message asking for
 * MobileAds.initialize is thrown as an IllegalStateException instead.
 */
package com.zenlavo.ads;

import ads_mobile_sdk.fb0;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.ht0;
import ads_mobile_sdk.qq2;

import android.app.Activity;
import android.app.Application;

import com.valledex.drawanime.ui.component.launch.LaunchFinishCallback;
import com.zenlavo.ads.data.AdState;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

import java.util.List;

import kotlin.collections.CollectionsKt;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;

public final class AdSdkInitListener implements OnAdapterInitializationCompleteListener {
    public final Activity activity;
    public final InterstitialUtil util;
    public final Application application;
    public final LaunchFinishCallback launchCallback;

    public AdSdkInitListener(Activity activity, InterstitialUtil util, Application application, LaunchFinishCallback launchCallback) {
        this.activity = activity;
        this.util = util;
        this.application = application;
        this.launchCallback = launchCallback;
    }

    @Override
    public final void onAdapterInitializationComplete() {
        RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder();
        // A single-entry list is passed to the builder as the test device ids.
        List<String> testDevices = CollectionsKt.listOf("2296C91A968AE8C5554373EB2C5B5AA8");
        configBuilder.setTestDeviceIds(testDevices);

        RequestConfiguration config = configBuilder.build();
        // This flag gates the whole setup, and when it is true nothing below runs.
        if (!gt0.b) {
            ((qq2) ((fb0) (ht0) gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).a1
                    .get()).a(config);

            ConsentOptions ccpaOptions = ConsentOptions.CCPA;
            Activity activity2 = this.activity;
            BigoAdSdk.setUserConsent(activity2, ccpaOptions, true);

            InterstitialUtil local = this.util;
            // Both slots are set to NONE here, before AdInitRunnable starts any load.
            local.ad1State = AdState.NONE;
            local.ad2State = AdState.NONE;

            Runnable routine = new AdInitRunnable(local, activity2, this.application, this.launchCallback, 0);
            // runOnUiThread runs the routine at once if already on the UI thread, and otherwise
            // posts it to the main looper.
            activity2.runOnUiThread(routine);
            return;
        }
        throw new IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
    }
}
