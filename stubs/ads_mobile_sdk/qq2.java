// Stand-in for an internal type of the Google next-gen ads SDK: the holder of the request configuration.
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;

public final class qq2 {
    public volatile RequestConfiguration b = new RequestConfiguration.Builder().build();

    public void a(RequestConfiguration configuration) {
        this.b = configuration;
    }
}
