/*
 * One-line wrappers for platform features: a SafeBrowsingResponse interstitial, lock-screen
 * display for two activity types, a no-op text classifier, and two dex class loaders. Each
 * forwards straight to the platform call. The loader factories reorder their arguments to match
 * the constructors.
 */
package app.platform;

import ads_mobile_sdk.lw0;

import android.view.textclassifier.TextClassifier;
import android.webkit.SafeBrowsingResponse;

import androidx.activity.ComponentActivity;

import com.inmobi.ads.rendering.InMobiAdActivity;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class FeatureCompat {

    /** No-op. */
    public static void noOpFeature() {}

    /** {@code safeBrowsingResponse.showInterstitial(true)}. */
    public static void showInterstitial(SafeBrowsingResponse safeBrowsingResponse) {
        // Passing true lets the shown warning page offer reporting.
        safeBrowsingResponse.showInterstitial(true);
    }

    /** {@code activity.setShowWhenLocked(true)}. */
    public static void setActivityShowWhenLocked(ComponentActivity activity) {
        // The activity is then shown above the keyguard while the device is locked.
        activity.setShowWhenLocked(true);
    }

    /** {@code manager.setTextClassifier(TextClassifier.NO_OP)}. */
    public static void setNoOpTextClassifier(lw0 manager) {
        // TextClassifier.NO_OP returns no classifications for any text handed to this manager.
        manager.setTextClassifier(TextClassifier.NO_OP);
    }

    /** {@code new DelegateLastClassLoader(dexPath, parent)}. */
    public static DelegateLastClassLoader createDelegateLastClassLoader(ClassLoader parent, String dexPath) {
        // This loader looks in dexPath before asking parent for a class, except for boot classpath
        // classes.
        return new DelegateLastClassLoader(dexPath, parent);
    }

    /** {@code new InMemoryDexClassLoader(dexBuffers, parent)}. */
    public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer[] dexBuffers, ClassLoader parent) {
        // Classes are defined from the dex bytes in the buffers, without a dex file on disk.
        return new InMemoryDexClassLoader(dexBuffers, parent);
    }

    /** {@code activity.setShowWhenLocked(true)}. */
    public static void setAdActivityShowWhenLocked(InMobiAdActivity activity) {
        activity.setShowWhenLocked(true);
    }
}
