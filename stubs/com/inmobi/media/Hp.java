// Stand-in for InMobi's ads SDK internal class Hp (no ad ever loads).
package com.inmobi.media;

import android.view.View;

public class Hp {
    public static void a(View view, Gp value) {
    }
}
