// Stand-in for an internal type of the Google next-gen ads SDK (a value kept in a gk1 map).
package ads_mobile_sdk;

public interface vi2 {
}
