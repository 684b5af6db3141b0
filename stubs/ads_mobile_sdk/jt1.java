// Stand-in for an internal type of the Google next-gen ads SDK: a one-shot job that may carry a reason.
package ads_mobile_sdk;

public abstract class jt1 {
    protected abstract void run(String reason);

    public static void a(jt1 job) {
        job.run(null);
    }

    public static void a(jt1 job, String reason) {
        job.run(reason);
    }
}
