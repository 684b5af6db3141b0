// Stand-in for an internal type of the Google next-gen ads SDK: a background step.
package ads_mobile_sdk;

public interface vj3 {
    void d();
}
