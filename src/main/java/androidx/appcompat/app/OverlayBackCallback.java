/*
 * The back callback that AppCompatDelegateImpl registers at overlay priority (BackCompat
 * .registerAppCompatBackCallback): a back gesture is handed to the delegate's onBackPressed.
 */
package androidx.appcompat.app;

public final class OverlayBackCallback implements android.window.OnBackInvokedCallback {
    public final AppCompatDelegateImpl target;

    public OverlayBackCallback(AppCompatDelegateImpl target) {
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        this.target.onBackPressed();
    }
}
