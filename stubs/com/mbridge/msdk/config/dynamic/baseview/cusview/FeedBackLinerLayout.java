// Stand-in for Mintegral's SDK view FeedBackLinerLayout (no ad ever loads).
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.view.View;
import android.widget.RadioButton;

public class FeedBackLinerLayout {
    public static void b(FeedBackLinerLayout layout, RadioButton button, View view) {
    }
}
