// Stand-in for an internal type of the Google next-gen ads SDK: the web view that renders an ad.
package ads_mobile_sdk;

import android.content.Context;
import android.webkit.WebView;

public class lw0 extends WebView {
    public lw0(Context context) {
        super(context);
    }
}
