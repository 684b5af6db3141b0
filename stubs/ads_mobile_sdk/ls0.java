// Stand-in for an internal type of the Google next-gen ads SDK: a task with a value-returning and a plain step.
package ads_mobile_sdk;

public interface ls0 {
    void b();

    Object c();
}
