// Stand-in for Vungle's ads SDK internal class r (no ad ever loads).
package com.vungle.ads.internal.presenter;

public class r {
    public static void c(r presenter) {
    }

    public static void d(r presenter) {
    }

    public static void e(r presenter) {
    }
}
