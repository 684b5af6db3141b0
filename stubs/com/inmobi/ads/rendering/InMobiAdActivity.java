// Stand-in for InMobi's ads SDK class InMobiAdActivity (no ad ever loads).
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {
}
