// Stand-in for an internal type of the Google next-gen ads SDK: the started SDK's components.
package ads_mobile_sdk;

public final class fb0 implements ht0 {
    private final qq2 settings = new qq2();
    public final oi1 a1 = () -> settings;
}
