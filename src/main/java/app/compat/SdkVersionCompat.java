/*
 * Thin pass-through wrappers over three platform queries: the extension version for a given SDK
 * level, the package's recorded process exit reasons, and window insets for fixed type masks. Each
 * call hands its arguments straight to the platform and returns the result unchanged. Behavior on
 * null arguments, or on levels the device lacks, is therefore the platform's.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public abstract class SdkVersionCompat {
    /** {@code SdkExtensions.getExtensionVersion(31)}. */
    public static int getSdkExtensionVersion31() {
        // Returns the extension version this device has reached for SDK level 31. The next three
        // methods do the same for 33, 34 and 30.
        return android.os.ext.SdkExtensions.getExtensionVersion(31);
    }

    /** {@code SdkExtensions.getExtensionVersion(33)}. */
    public static int getSdkExtensionVersion33() {
        return android.os.ext.SdkExtensions.getExtensionVersion(33);
    }

    /** {@code SdkExtensions.getExtensionVersion(34)}. */
    public static int getSdkExtensionVersion34() {
        return android.os.ext.SdkExtensions.getExtensionVersion(34);
    }

    /** {@code SdkExtensions.getExtensionVersion(30)}. */
    public static int getSdkExtensionVersion30() {
        return android.os.ext.SdkExtensions.getExtensionVersion(30);
    }

    /** {@code SdkExtensions.getExtensionVersion(1_000_000)}. */
    public static int getSdkExtensionVersion1000000() {
        // Passes the SdkExtensions.AD_SERVICES constant rather than a numeric level.
        return android.os.ext.SdkExtensions.getExtensionVersion(
                android.os.ext.SdkExtensions.AD_SERVICES);
    }

    /**
     * {@code getHistoricalProcessExitReasons(pkg, 0, 1)} (the latest reason only).
     *
     * @return the list.
     */
    @SuppressWarnings("rawtypes")
    public static java.util.List getProcessExitReasons(
            android.app.ActivityManager am, String packageName) {
        // Pid 0 matches any of the package's processes, and a maxNum of 1 keeps only the newest
        // record, so the list holds at most one entry.
        return am.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    /**
     * {@code getHistoricalProcessExitReasons(pkg, 0, maxNum)}, a bounded list.
     *
     * @return the list.
     */
    @SuppressWarnings("rawtypes")
    public static java.util.List getProcessExitReasonsLimited(
            android.app.ActivityManager am, String packageName, int maxNum) {
        // Runs the same query, capped at the caller's maxNum instead of 1.
        return am.getHistoricalProcessExitReasons(packageName, 0, maxNum);
    }

    /** {@code WindowInsets.getInsets(Type.displayCutout())}. */
    public static Insets getMaskedInsets128(WindowInsets rootWindowInsets) {
        // Returns only the display-cutout area; status and navigation bars are ignored.
        return rootWindowInsets.getInsets(WindowInsets.Type.displayCutout());

    }

    /** {@code WindowInsets.getInsets(Type.statusBars() | Type.navigationBars() | Type.captionBar() | Type.displayCutout())}. */
    public static Insets getMaskedInsets135(WindowInsets rootWindowInsets) {
        // OR-ing the type masks asks for their union, so each side of the result is the largest
        // inset among the four types. For example, a 24 px status bar and a 30 px top cutout give
        // a top inset of 30.
        return rootWindowInsets.getInsets(WindowInsets.Type.statusBars()
                | WindowInsets.Type.navigationBars()
                | WindowInsets.Type.captionBar()
                | WindowInsets.Type.displayCutout());
    }

}
