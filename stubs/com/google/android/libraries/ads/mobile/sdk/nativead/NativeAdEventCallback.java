// Stand-in for the Google next-gen ads SDK: events of a native ad.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;

public interface NativeAdEventCallback extends FullScreenContentCallback {
}
