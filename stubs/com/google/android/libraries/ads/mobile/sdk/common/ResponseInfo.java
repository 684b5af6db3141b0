// Stand-in for the Google next-gen ads SDK: facts about the response that delivered an ad.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class ResponseInfo {
    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }
}
