// Stand-in for an internal type of the Google next-gen ads SDK: a banner ad delivered through the native loader (never delivered by this stand-in).
package ads_mobile_sdk;

public interface d80 {
}
