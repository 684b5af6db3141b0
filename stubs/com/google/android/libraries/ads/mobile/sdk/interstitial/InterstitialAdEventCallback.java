// Stand-in for the Google next-gen ads SDK: events of a shown interstitial.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;

public interface InterstitialAdEventCallback extends FullScreenContentCallback {
}
