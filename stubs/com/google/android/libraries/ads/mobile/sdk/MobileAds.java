// Stand-in for the Google next-gen ads SDK's MobileAds: it initialises and reports completion; there is no ad service behind it.
package com.google.android.libraries.ads.mobile.sdk;

import ads_mobile_sdk.fb0;
import ads_mobile_sdk.gt0;
import ads_mobile_sdk.vb3;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

public final class MobileAds {
    public static final Companion Companion = new Companion();

    private MobileAds() {
    }

    /** Starts the SDK once; the listener is called on the main thread when it is ready. */
    public static void initialize(Context context, OnAdapterInitializationCompleteListener listener) {
        vb3.a(0, () -> {
            synchronized (gt0.a) {
                if (gt0.a.c == null) {
                    gt0.a.c = new fb0();
                }
            }
            listener.onAdapterInitializationComplete();
        });
    }

    public static boolean isInitialized() {
        return Companion.isInitialized();
    }

    public static final class Companion {
        /** Whether the SDK is started and usable. */
        public boolean isInitialized() {
            return gt0.a.c != null && !gt0.b;
        }
    }
}
