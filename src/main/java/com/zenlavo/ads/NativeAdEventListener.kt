/*
 * Receives event callbacks for one native ad shown at a given placement. Clicks are logged and
 * forwarded to Utils.handleAdClick with the stored activity. The revenue callback passes the ad's
 * responseInfo, the AdValue and the placement to the revenue loggers, and the other events are
 * only logged or ignored.
 */
package com.zenlavo.ads

import ads_mobile_sdk.hr1
import android.app.Activity
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback

class NativeAdEventListener(
    private val nativeAd: hr1,
    private val placement: String,
    private val activity: Activity
) : NativeAdEventCallback {
    override fun onAdClicked() {
        Log.i("NativeAdsUtilGMAItem", "onAdClicked: native ad was clicked.")
        Utils.handleAdClick(activity)
    }
    override fun onAdDismissedFullScreenContent() {
    }
    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        Log.i("NativeAdsUtilGMAItem", "onAdFailedToShowFullScreenContent: native ad failed to show full screen content.")    }
    override fun onAdImpression() {

    }

    override fun onAdShowedFullScreenContent() {
    }

    /**
     * Logs revenue twice. The first call is tagged with ad format "native" and this listener's
     * placement, and the second logger receives two fields of adValue.
     */
    override fun onAdPaid(adValue: AdValue) {
        TiktokUtils.logAdRevenue(nativeAd.responseInfo, adValue, "native", placement)
        MetaUtils.logAdRevenue(adValue.valueMicros, adValue.currencyCode)
    }
}
