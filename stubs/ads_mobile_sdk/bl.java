// Stand-in for an internal type of the Google next-gen ads SDK: a custom-format native ad (never delivered by this stand-in).
package ads_mobile_sdk;

public interface bl {
}
