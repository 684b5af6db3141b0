// Stand-in for Vungle's ads SDK internal class g (no ad ever loads).
package com.vungle.ads.internal.ui.view;

public class g {
    public static void a(g view) {
    }
}
