/*
 * One-argument callbacks around an action (a kotlin Function0), chosen by a case number.
 * Case 0: a dialog button (CoinsClickListener 22 invokes it with the AlertDialog): the dialog is
 * dismissed, then the action runs. Case 1: an interstitial has closed (ShowInterListener, any
 * kind but 0, invokes it with the boxed done flag): the action runs whether or not an ad showed.
 */
package androidx.window.embedding;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public ActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object argument) {
        switch (this.kind) {
            case 0:
                ((DialogInterface) argument).dismiss();
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
