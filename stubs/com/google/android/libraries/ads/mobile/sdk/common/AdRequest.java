// Stand-in for the Google next-gen ads SDK: an ad request for one ad unit.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdRequest {
    private final String adUnitId;

    AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
