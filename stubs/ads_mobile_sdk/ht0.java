// Stand-in for an internal type of the Google next-gen ads SDK: a component of the started SDK.
package ads_mobile_sdk;

public interface ht0 {
}
