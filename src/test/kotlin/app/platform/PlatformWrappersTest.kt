/*
 * Calls the thin wrappers in BackCompat, SdkVersionCompat, AudioJobCompat, FeatureCompat and
 * StringOps. It checks each result against what the platform, or a Robolectric shadow of it,
 * records. Back-callback registration is seen through the window's onBackInvokedDispatcher, exit
 * reasons through three records added to the ActivityManager shadow, and audio focus through the
 * AudioManager shadow. The string helpers are checked by exact output, using worked inputs.
 */
package app.platform

import ads_mobile_sdk.lw0
import android.app.*
import android.app.job.*
import android.content.*
import android.content.res.Configuration
import android.graphics.Insets
import android.media.AudioManager
import android.os.ext.SdkExtensions
import android.view.WindowInsets.Builder
import android.view.WindowInsets.Type
import android.view.textclassifier.TextClassifier
import android.webkit.SafeBrowsingResponse
import androidx.appcompat.app.AppCompatActivity
import app.compat.BackCompat.*
import app.compat.SdkVersionCompat.*
import app.platform.AudioJobCompat.*
import app.platform.FeatureCompat.*
import app.text.StringOps.*
import back.DefaultBackCallback
import com.inmobi.ads.rendering.InMobiAdActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlatformWrappersTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A minimal service gives JobInfo.Builder, setupService and the ComponentName a real class to
     * point at.
     */
    class JobService : Service() { override fun onBind(intent: Intent?) = null }

    @Test
    fun platformWrappersReachThePlatformOnSdk35() {
        assertEquals(listOf(0, 1, 2, 3), listOf(hourCycle11Ordinal(), hourCycle12Ordinal(), hourCycle23Ordinal(), hourCycle24Ordinal()))
        // The package-info flags wrapper is expected to hold 128, and the resolve-info flags
        // wrapper 0.
        assertEquals(128L to 0L, getPackageInfoFlags().value to getResolveInfoFlags().value)
        val back = DefaultBackCallback { }
        // toBackCallback returns the same instance, and isBackCallback is false for an object that
        // is not a back callback, here the Application.
        assertTrue(toBackCallback(back) === back && isBackCallback(back) && !isBackCallback(app))
        // This is set before the activity is built; with it off, the window dispatcher would not
        // take app callbacks and topCallback would not show them.
        app.applicationInfo.setEnableOnBackInvokedCallback(true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // topCallback on the window's dispatcher shows the most recently registered callback,
        // which both register calls below are checked against.
        val window = activity.window.decorView.viewRootImpl.onBackInvokedDispatcher
        registerDefaultBackCallback(activity.onBackInvokedDispatcher, back)
        assertSame(back, window.topCallback)
        // The overlay callback is built by reflection from its single constructor, taking the
        // activity's AppCompat delegate.
        val overlay = androidx.appcompat.app.OverlayBackCallback::class.java.constructors.single().newInstance(activity.delegate)
        registerAppCompatBackCallback(activity.onBackInvokedDispatcher, overlay as androidx.appcompat.app.OverlayBackCallback)
        assertSame(overlay, window.topCallback)

        val versions = SdkExtensions.getAllExtensionVersions()
        // Extension versions missing from the platform map count as 0, which is what each wrapper
        // must return for that key.
        assertEquals(listOf(30, 31, 33, 34, SdkExtensions.AD_SERVICES).map { versions[it] ?: 0 }, listOf(getSdkExtensionVersion30(),
            getSdkExtensionVersion31(), getSdkExtensionVersion33(), getSdkExtensionVersion34(), getSdkExtensionVersion1000000()))
        val am = app.getSystemService(ActivityManager::class.java)
        // Adds three exit records for pids 100, 101 and 102.
        repeat(3) { shadowOf(am).addApplicationExitInfo(app.packageName, 100 + it, 0, 0) }
        // With these three records, the plain call is expected to return one record and the call
        // limited to 2 returns two.
        assertEquals(1 to 2, getProcessExitReasons(am, app.packageName).size to getProcessExitReasonsLimited(am, app.packageName, 2).size)
        // The status bar gives 24 at the top, the cutout 30 at the top, and the navigation bar 48
        // at the bottom.
        val insets = Builder().setInsets(Type.statusBars(), Insets.of(0, 24, 0, 0))
            .setInsets(Type.displayCutout(), Insets.of(0, 30, 0, 0)).setInsets(Type.navigationBars(), Insets.of(0, 0, 0, 48)).build()
        assertEquals(Insets.of(0, 30, 0, 0), getMaskedInsets128(insets))
        // The 128 mask keeps only the cutout, giving 30 at the top. The 135 mask also takes in the
        // navigation bar, so each side takes the larger value: top max(24, 30) = 30, and bottom
        // 48.
        assertEquals(Insets.of(0, 30, 0, 48), getMaskedInsets135(insets))

        val focus = createAudioFocusBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build()
        // The copied builder keeps the transient focus gain.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, copyAudioFocusBuilder(focus).build().focusGain)
        val audio = app.getSystemService(AudioManager::class.java)
        abandonAudioFocusRequest(audio, focus)
        // The shadow records the exact request that was abandoned.
        assertSame(focus, shadowOf(audio).lastAbandonedAudioFocusRequest)
        val job = JobInfo.Builder(1, ComponentName(app, JobService::class.java))
        setStorageNotLowRequired(job, true)
        setBatteryNotLowRequired(job, true)
        // Both setters must reach the built JobInfo.
        assertTrue(job.build().run { isRequireStorageNotLow && isRequireBatteryNotLow })
        val engine = object : JobServiceEngine(Robolectric.setupService(JobService::class.java)) {
            override fun onStartJob(params: JobParameters?) = false
            override fun onStopJob(params: JobParameters?) = false
        }
        // The engine's binder comes from a service set up by Robolectric, and the wrapper must
        // return it alive.
        assertTrue(getServiceBinder(engine).isBinderAlive)
        assertEquals(8, Configuration().also { setConfigColorMode(it, 8) }.colorMode)

        val shown = mutableListOf<Any?>()
        // The wrapper is expected to call showInterstitial with true, which is recorded first.
        showInterstitial(object : SafeBrowsingResponse() {
            override fun showInterstitial(allowReporting: Boolean) { shown += allowReporting }
            override fun proceed(report: Boolean) {}
            override fun backToSafety(report: Boolean) {}
        })
        // The wrapper passes TextClassifier.NO_OP to setTextClassifier.
        setNoOpTextClassifier(object : lw0(app) {
            override fun setTextClassifier(textClassifier: TextClassifier?) { shown += textClassifier }
        })
        assertEquals(listOf(true, TextClassifier.NO_OP), shown)
        setActivityShowWhenLocked(activity)
        val ad = Robolectric.buildActivity(InMobiAdActivity::class.java).setup().get()
        setAdActivityShowWhenLocked(ad)
        // Both activities, the app's own and the ad activity, must be marked to show when locked.
        assertTrue(shadowOf(activity).showWhenLocked && shadowOf(ad).showWhenLocked)
        // The delegate-last loader is made with an empty path and must keep the given loader as
        // its parent.
        assertSame(javaClass.classLoader, createDelegateLastClassLoader(javaClass.classLoader, "").parent)

        val builder = StringBuilder("x")
        appendThreeStrings(builder, "a", null, "c")
        appendMixedValues(builder, 5, "-", 6, ".")
        // "x" + "a" + "null" + "c" + "5" + "-" + "6" + "." shows a null string is appended as the
        // text "null".
        assertEquals("xanullc5-6.", builder.toString())
        assertEquals(listOf("nullb", "size=3x4", "v7", "t=10", "java.lang.Integer.x", "x1y", "d=3/14", "n: 5x"), listOf(
            concatTwoStrings(null, "b"), formatIntPair(3, 4, "size=", "x"), concatIntString(7, "v"), concatLongString(10, "t="),
            concatClassName(1, ".x"), appendIntAndString(StringBuilder("x"), 1, "y"),
            buildMixedBuilder(3, 14, "d=", "/", "").toString(), buildStringIntBuilder("n", 5, ":", " ", "x").toString()))
        // Expected results of the numeric helpers for these inputs: 9, 992 and 3038.
        assertEquals(listOf(9, 992, 3038), listOf(scaledMaxValue(10, 3, 4, 2, 5), hashLongMix(31, 31, 1L), hashStringMix(1, 31, "a")))
    }
}
