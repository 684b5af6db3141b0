/*
 * Reports false to InterstitialUtil's current close listener when invoked, and does nothing if no
 * listener is set. Both kinds behave alike. InterstitialDismissAction is the counterpart that
 * reports true after restoring full-screen mode.
 */
package com.zenlavo.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialCloseAction implements Function0 {
    public final int kind;
    public final InterstitialUtil util;

    public InterstitialCloseAction(InterstitialUtil util, int kind) {
        this.kind = kind;
        this.util = util;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                InterstitialUtil util = this.util;
                // The listener is read at invoke time, so a listener replaced after this action
                // was built is the one that gets notified.
                InterstitialUtil.AdCloseListener listener = util.closeListener;
                if (listener != null) {
                    listener.onAdClosed(false);
                }
                return unit;

            default:
                InterstitialUtil util2 = this.util;
                InterstitialUtil.AdCloseListener listener2 = util2.closeListener;
                if (listener2 != null) {
                    listener2.onAdClosed(false);
                }
                return unit;
        }
    }
}
