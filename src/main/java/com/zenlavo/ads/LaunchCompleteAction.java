/*
 * Wraps an ActivityCallback as a Function0 that always calls it with true and returns Unit. Both
 * kind values take the same path.
 */
package com.zenlavo.ads;

import com.valledex.drawanime.ui.component.launch.ActivityCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchCompleteAction implements Function0 {
    public final int kind;
    public final ActivityCallback callback;

    public LaunchCompleteAction(ActivityCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Always true, unlike the launcher actions in LauncherLanguageAction and
        // InterLauncherAction, which pass false.
        Boolean defaultCall = Boolean.TRUE;

        switch (this.kind) {
            case 0:
                this.callback.invoke(defaultCall);
                break;

            default:
                this.callback.invoke(defaultCall);
                break;
        }

        return Unit.INSTANCE;
    }
}
