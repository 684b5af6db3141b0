// Stand-in for Vungle's ads SDK internal class w_2 (no ad ever loads).
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class w_2 {
    public static void a(w_2 owner, DialogInterface dialog) {
    }
}
