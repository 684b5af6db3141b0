// Stand-in for Vungle's ads SDK internal class x (no ad ever loads).
package com.vungle.ads.internal.ui;

import com.vungle.ads.internal.ui.view.n;

public class x {
    public static void a(n view, String value) {
    }

    public static void a(boolean flag, x owner) {
    }
}
