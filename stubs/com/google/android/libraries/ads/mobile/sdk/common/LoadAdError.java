// Stand-in for the Google next-gen ads SDK: why an ad failed to load.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class LoadAdError {
    public static final int NO_FILL = 3;
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The answer of this stand-in to every request: it has no ad service, so nothing fills. */
    public static LoadAdError noFill(String adUnitId) {
        return new LoadAdError(NO_FILL, "No ad for " + adUnitId + ": no ad service in this build.");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}
