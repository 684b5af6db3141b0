// Stand-in for the Google next-gen ads SDK: what a preloader keeps loading.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class PreloadConfiguration {
    private final AdRequest request;

    public PreloadConfiguration(AdRequest request) {
        this.request = request;
    }

    public AdRequest getRequest() {
        return request;
    }
}
