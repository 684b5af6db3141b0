/*
 * The priority-0 back callback of OnBackPressedDispatcher on API 33 and later
 * (BackCompat.registerDefaultBackCallback): a back gesture runs the dispatcher's action.
 */
package back;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultBackCallback implements android.window.OnBackInvokedCallback {
    public final Function0<Unit> target;

    public DefaultBackCallback(Function0<Unit> target) {
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        this.target.invoke();
    }
}
