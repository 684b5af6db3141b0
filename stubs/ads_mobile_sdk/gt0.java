// Stand-in for an internal type of the Google next-gen ads SDK: the registry of the started SDK.
package ads_mobile_sdk;

public final class gt0 {
    /** Set once the SDK has been stopped. */
    public static volatile boolean b;
    public static final gt0 a = new gt0();
    /** The started SDK's components; null until MobileAds.initialize completes. */
    public volatile fb0 c;

    public Object a(String message) {
        fb0 components = c;
        if (components == null) {
            throw new IllegalStateException(message);
        }
        return components;
    }
}
