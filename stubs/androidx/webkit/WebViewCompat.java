// Stand-in for androidx.webkit's WebViewCompat: only the start-up callback type that DispatchRunnable 13 calls.
package androidx.webkit;

public final class WebViewCompat {
    private WebViewCompat() {
    }

    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }
}
