/*
 * Static bridges to newer platform APIs. Each method does one of four things: reads an HourCycle
 * constant's ordinal, builds a typed PackageManager flags object, casts or tests an object as an
 * OnBackInvokedCallback, or registers a back callback at a fixed priority. Nothing is stored
 * between calls. Every call reaches the platform type it names directly, so these methods can only
 * run where those classes exist.
 */
package app.compat;

public abstract class BackCompat {

    /** The ordinal of {@code DateFormat.HourCycle.HOUR_CYCLE_11}. */
    public static int hourCycle11Ordinal() {
        // Ordinals follow the enum's declaration order, so they can only be compared with ordinals
        // of the same HourCycle type, such as getHourCycle().ordinal().
        return android.icu.text.DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    /** The ordinal of {@code DateFormat.HourCycle.HOUR_CYCLE_12}. */
    public static int hourCycle12Ordinal() {
        return android.icu.text.DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    /** The ordinal of {@code DateFormat.HourCycle.HOUR_CYCLE_23}. */
    public static int hourCycle23Ordinal() {
        return android.icu.text.DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    /** The ordinal of {@code DateFormat.HourCycle.HOUR_CYCLE_24}. */
    public static int hourCycle24Ordinal() {
        return android.icu.text.DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    /** PackageInfoFlags.of(GET_META_DATA). */
    public static android.content.pm.PackageManager.PackageInfoFlags getPackageInfoFlags() {
        // Wraps the GET_META_DATA bit in the typed flags object that the flags-object
        // PackageManager overloads take, so the returned PackageInfo carries its metaData bundle.
        return android.content.pm.PackageManager.PackageInfoFlags.of(
                android.content.pm.PackageManager.GET_META_DATA);
    }

    /** ResolveInfoFlags.of(0). */
    public static android.content.pm.PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        // Zero requests no extra resolve flags.
        return android.content.pm.PackageManager.ResolveInfoFlags.of(0L);
    }

    /** Casts the object to {@code OnBackInvokedCallback}. */
    public static android.window.OnBackInvokedCallback toBackCallback(Object impl) {
        // Throws ClassCastException when impl is not a callback, so isBackCallback can be used to
        // test first.
        return (android.window.OnBackInvokedCallback) impl;
    }

    /** {@code OnBackInvokedDispatcher.registerOnBackInvokedCallback(PRIORITY_OVERLAY, callback)}. */
    public static void registerAppCompatBackCallback(
            android.window.OnBackInvokedDispatcher dispatcher,
            androidx.appcompat.app.OverlayBackCallback callback) {
        // Callbacks at the overlay priority receive back events before those at the default
        // priority, which registerDefaultBackCallback uses.
        dispatcher.registerOnBackInvokedCallback(
                android.window.OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    /** {@code OnBackInvokedDispatcher.registerOnBackInvokedCallback(PRIORITY_DEFAULT, callback)}. */
    public static void registerDefaultBackCallback(
            android.window.OnBackInvokedDispatcher dispatcher, back.DefaultBackCallback callback) {
        dispatcher.registerOnBackInvokedCallback(
                android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    /** Checks {@code instanceof android/window/OnBackInvokedCallback}. */
    public static boolean isBackCallback(Object impl) {
        return impl instanceof android.window.OnBackInvokedCallback;
    }
}
