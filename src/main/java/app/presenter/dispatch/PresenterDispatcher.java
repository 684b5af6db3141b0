/*
 * Holds an action code and a target so that one of three static calls on r can run later through
 * the Runnable interface.
 */
package app.presenter.dispatch;

import com.vungle.ads.internal.presenter.r;

public final class PresenterDispatcher implements Runnable {
    public final int action;
    public final r presenter;

    public PresenterDispatcher(r presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Each action code selects one of the presenter's callbacks
        switch (action) {
            case 0:
                r.c(presenter);
                break;
            case 1:
                r.e(presenter);
                break;
            // Any code other than 0 or 1, such as 2 or -1, falls through to r.d.
            default:
                r.d(presenter);
                break;
        }
    }
}
