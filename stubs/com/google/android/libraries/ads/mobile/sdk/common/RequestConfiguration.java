// Stand-in for the Google next-gen ads SDK: settings applied to every request.
package com.google.android.libraries.ads.mobile.sdk.common;

import java.util.Collections;
import java.util.List;

/**
 * Stores the test device ids handed to the builder, whose list starts out empty when
 * setTestDeviceIds is never called.
 */
public final class RequestConfiguration {
    private final List<String> testDeviceIds;

    RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public static final class Builder {
        private List<String> testDeviceIds = Collections.emptyList();

        public Builder setTestDeviceIds(List<String> ids) {
            this.testDeviceIds = ids;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
