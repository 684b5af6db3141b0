// Stand-in for an internal type of the Google next-gen ads SDK: a provider of one component.
package ads_mobile_sdk;

public interface oi1 {
    Object get();
}
