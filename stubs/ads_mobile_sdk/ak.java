// Stand-in for an internal type of the Google next-gen ads SDK (a value its providers hand out).
package ads_mobile_sdk;

public interface ak {
}
