// Stand-in for Vungle's ads SDK internal class w (no ad ever loads).
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class w {
    public static void a(w owner, DialogInterface dialog) {
    }
}
