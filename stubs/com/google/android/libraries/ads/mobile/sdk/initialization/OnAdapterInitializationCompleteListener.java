// Stand-in for the Google next-gen ads SDK: the listener told when initialisation is complete.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public interface OnAdapterInitializationCompleteListener {
    void onAdapterInitializationComplete();
}
