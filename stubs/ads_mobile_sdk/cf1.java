// Stand-in for an internal type of the Google next-gen ads SDK: the interstitial ad implementation (no ad is ever delivered by this stand-in).
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

public abstract class cf1 implements InterstitialAd {
}
