// Stand-in for the Google next-gen ads SDK: why a full-screen ad failed to show.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class FullScreenContentError {
    private final int code;
    private final String message;

    public FullScreenContentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
