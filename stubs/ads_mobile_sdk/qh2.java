// Stand-in for an internal type of the Google next-gen ads SDK (an event handed to an i03).
package ads_mobile_sdk;

public interface qh2 {
}
