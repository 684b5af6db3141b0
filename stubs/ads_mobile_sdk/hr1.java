// Stand-in for an internal type of the Google next-gen ads SDK: the native ad implementation (no ad is ever delivered by this stand-in).
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

public abstract class hr1 implements NativeAd {
}
