/*
 * One-argument callbacks chosen by a case number, handed to NativeAdsUtil as (Boolean) -> Unit.
 * Case 24 (ValueRunnable 19, 20) is the lesson and select-mode screens' native-ad completion: the
 * loader has already shown the ad or hidden its placeholder, so the result needs nothing more.
 */
package androidx.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdResultFunction implements Function1<Boolean, Unit> {
    public final int kind;

    public AdResultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Boolean loaded) {
        return Unit.INSTANCE;
    }
}
