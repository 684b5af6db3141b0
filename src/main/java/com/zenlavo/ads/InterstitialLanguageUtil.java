/*
 * The interstitial of the language screen, asked for from the launcher before the language step is
 * done (LauncherLanguageAction kind 0).
 */
package com.zenlavo.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.zenlavo.ads.data.AdState;

public final class InterstitialLanguageUtil {
    public static final class Holder {
        public static final InterstitialLanguageUtil INSTANCE = new InterstitialLanguageUtil();
    }

    public InterstitialAd ad;
    public AdState state = AdState.NONE;

    /** The launcher asks after it has finished itself, so only the ad gates are checked, not the screen. */
    public void load(Activity activity) {
        if (state == AdState.LOADING || state == AdState.LOADED || !AdsSharedManager.isAdsAllowed() || Utils.isAdsDisabled()) {
            return;
        }
        state = AdState.LOADING;
        AdRequest request = new AdRequest.Builder(activity.getString(R.string.inter_ads_id_language)).build();
        InterstitialAd.load(request, new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd loaded) {
                ad = loaded;
                state = AdState.LOADED;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("InterstitialLanguageUtilGMA", "InterstitialAd failed to load " + error);
                ad = null;
                state = AdState.FAILED;
            }
        });
    }
}
