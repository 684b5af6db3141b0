// Stand-in for Facebook SDK's AccessTokenAppIdPair: the key events are queued under.
package com.facebook.appevents;

import java.util.Objects;

public final class AccessTokenAppIdPair {
    /** Application ID. */
    public final String applicationId;
    /** Access token, or null. */
    public final String accessTokenString;

    public AccessTokenAppIdPair(String applicationId, String accessToken) {
        this.applicationId = applicationId;
        this.accessTokenString = accessToken;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccessTokenAppIdPair && Objects.equals(applicationId, ((AccessTokenAppIdPair) o).applicationId)
                && Objects.equals(accessTokenString, ((AccessTokenAppIdPair) o).accessTokenString);
    }

    @Override
    public int hashCode() {
        return Objects.hash(applicationId, accessTokenString);
    }
}
