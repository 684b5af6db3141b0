// Stand-in for InMobi's ads SDK internal class hl (no ad ever loads).
package com.inmobi.media;

import android.view.View;

import com.inmobi.media.ads.network.inmobiJson.model.Image;

public class hl {
    public static void a(hl owner, Image image, View view) {
    }
}
