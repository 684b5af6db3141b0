// Stand-in for Bigo's ads SDK entry point: keeps the consent given per option (no ad ever loads).
package sg.bigo.ads;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public final class BigoAdSdk {
    public static final Map<ConsentOptions, Boolean> consent = new EnumMap<>(ConsentOptions.class);

    public static void setUserConsent(Context context, ConsentOptions option, boolean granted) {
        consent.put(option, granted);
    }
}
