/*
 * A Callable that runs one of thirteen fixed actions, chosen by an int code, on a target object
 * given at construction. call() casts target to the type that code expects, so a mismatched pair
 * fails with ClassCastException. Every failure, checked or not, leaves through rethrowUnchecked
 * unwrapped. This lets IOException and other checked exceptions reach the caller even though they
 * are not declared.
 */
package app.dispatch;

import ads_mobile_sdk.ak;
import ads_mobile_sdk.hi3;
import ads_mobile_sdk.jg;
import ads_mobile_sdk.jl0;
import ads_mobile_sdk.ls0;
import ads_mobile_sdk.oi1;
import ads_mobile_sdk.ul0;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final Object target;
    /**
     * Codes 0 to 11 select specific actions; every other value, negative ones included, falls to
     * the default branch.
     */
    public final int kind;

    public ValueCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        try {
            switch (this.kind) {
                case 0:
                    return com.vungle.ads.internal.session.b.a((java.io.File) this.target);
                case 1:
                    return ((hi3) this.target).b();
                case 2:
                    return ((jg) this.target).b();
                case 3:
                    return ((jl0) this.target).c();
                case 4:
                    return ((ls0) this.target).c();
                case 5:
                    return ((ul0) this.target).b();
                case 6:
                    // The value from get() is cast to ak before it is returned, so any other type
                    // fails here.
                    return (ak) ((oi1) this.target).get();
                case 7: {
                    org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface rp = (org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface) this.target;
                    // Codes 7 to 10 wrap a boundary-interface object in the matching
                    // androidx.webkit implementation. Codes 8 and 10 set the wrapped field after
                    // construction instead of passing it to the constructor.
                    return new androidx.webkit.internal.JavaScriptReplyProxyImpl(rp);
                }
                case 8: {
                    org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface nav = (org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface) this.target;
                    androidx.webkit.internal.NavigationImpl impl = new androidx.webkit.internal.NavigationImpl();
                    impl.mImpl = nav;
                    return impl;
                }
                case 9: {
                    org.chromium.support_lib_boundary.WebViewPageBoundaryInterface page = (org.chromium.support_lib_boundary.WebViewPageBoundaryInterface) this.target;
                    return new androidx.webkit.internal.PageImpl(page);
                }
                case 10: {
                    org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface r = (org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface) this.target;
                    androidx.webkit.internal.WebViewRenderProcessImpl impl = new androidx.webkit.internal.WebViewRenderProcessImpl();
                    impl.mBoundaryInterface = r;
                    return impl;
                }
                case 11:
                    return ((com.google.firebase.remoteconfig.RemoteConfigComponent) this.target).getDefault();
                default: {
                    com.google.firebase.remoteconfig.internal.ConfigStorageClient st = (com.google.firebase.remoteconfig.internal.ConfigStorageClient) this.target;
                    // Locks on the client, so concurrent reads through the same instance run one
                    // at a time.
                    synchronized (st) {
                        com.google.firebase.remoteconfig.internal.ConfigContainer result = null;
                        java.io.FileInputStream inputStream = null;
                        try {
                            // Opens the file named st.fileName through st.context, sizes the buffer by
                            // available(), and decodes the bytes as UTF-8 JSON.
                            inputStream = st.context.openFileInput(st.fileName);
                            int length = inputStream.available();
                            byte[] buffer = new byte[length];
                            inputStream.read(buffer, 0, length);
                            String jsonString = new String(buffer, "UTF-8");
                            result = com.google.firebase.remoteconfig.internal.ConfigContainer.copyOf(new org.json.JSONObject(jsonString));
                            inputStream.close();
                        } catch (java.io.FileNotFoundException | org.json.JSONException e) {
                            // Reached for a missing file or invalid JSON: the stream is closed if
                            // it was opened, result stays null, and that null is returned.
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (Throwable th) {
                            // Any other failure closes the stream and then propagates unchanged.
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            throw rethrowUnchecked(th);
                        }
                        return result;
                    }
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable throwable) throws T {
        // Erasure makes the cast unchecked and a no-op, so the original throwable escapes as is.
        // The RuntimeException return type lets callers write throw, so the compiler treats the
        // branch as ended.
        throw (T) throwable;
    }
}
