// Stand-in for the Google next-gen ads SDK: a native ad.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public interface NativeAd {
    ResponseInfo getResponseInfo();

    String getHeadline();

    void setAdEventCallback(NativeAdEventCallback callback);

    enum NativeAdType {
        NATIVE
    }
}
