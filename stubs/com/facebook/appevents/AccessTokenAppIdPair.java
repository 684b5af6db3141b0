// Stand-in for Facebook SDK's AccessTokenAppIdPair: the key events are queued under.
package com.facebook.appevents;

import java.util.Objects;

public final class AccessTokenAppIdPair {
    /** Application ID. */
    public final String a;
    /** Access token, or null. */
    public final String b;

    public AccessTokenAppIdPair(String applicationId, String accessToken) {
        this.a = applicationId;
        this.b = accessToken;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccessTokenAppIdPair && Objects.equals(a, ((AccessTokenAppIdPair) o).a)
                && Objects.equals(b, ((AccessTokenAppIdPair) o).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
