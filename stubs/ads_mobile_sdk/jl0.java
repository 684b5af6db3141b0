// Stand-in for an internal type of the Google next-gen ads SDK: a task that computes one value.
package ads_mobile_sdk;

public interface jl0 {
    Object c();
}
