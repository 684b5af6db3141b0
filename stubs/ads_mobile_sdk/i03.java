// Stand-in for an internal type of the Google next-gen ads SDK: a receiver of qh2 events.
package ads_mobile_sdk;

public interface i03 {
    void b(qh2 event);
}
