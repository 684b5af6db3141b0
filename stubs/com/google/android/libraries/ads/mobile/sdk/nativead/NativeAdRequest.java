// Stand-in for the Google next-gen ads SDK: a request for native ads.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import java.util.List;

/**
 * Keeps the ad unit id and the type list exactly as the builder received them, with no check on
 * either.
 */
public final class NativeAdRequest {
    private final String adUnitId;
    private final List<NativeAd.NativeAdType> types;

    NativeAdRequest(String adUnitId, List<NativeAd.NativeAdType> types) {
        this.adUnitId = adUnitId;
        this.types = types;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public List<NativeAd.NativeAdType> getTypes() {
        return types;
    }

    public static final class Builder {
        private final String adUnitId;
        private final List<NativeAd.NativeAdType> types;

        public Builder(String adUnitId, List<NativeAd.NativeAdType> types) {
            this.adUnitId = adUnitId;
            this.types = types;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(adUnitId, types);
        }
    }
}
