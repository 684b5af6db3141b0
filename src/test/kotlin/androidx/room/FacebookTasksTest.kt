/*
 * Robolectric tests that run DeferredTask and ValueRunnable by kind number and check the SDK state
 * each kind reaches. That state covers the stored user id, the event queue moved to a file, flush
 * reasons, purchase tracking, a restored session, protocol versions, metadata rules, cached
 * models, suggested events and integrity. startSdk resets shared static state before each test.
 * The helpers write values into the SDK's own preference files before a kind reads them.
 */
package androidx.room

import android.preference.PreferenceManager
import app.dispatch.ValueRunnable
import com.facebook.FacebookSdk
import com.facebook.appevents.*
import com.facebook.appevents.aam.*
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.integrity.IntegrityManager
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.SuggestedEventsManager
import com.facebook.internal.*
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class FacebookTasksTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    private val models = context.getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
    private val day = 24 * 3600 * 1000L

    /**
     * Runs before each test so every test starts with a fresh context from the provider, app id
     * app-1, no current session and empty model maps.
     */
    @Before
    fun startSdk() {
        // The SDK gets its Context at start from FacebookInitProvider, as the app's manifest has it.
        FacebookSdk::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.valledex.drawanime.FacebookInitProvider")
        FacebookSdk.applicationId = "app-1"
        ActivityLifecycleTracker.currentSession = null
        ModelManager.INSTANCE.models.clear()
        ModelManager.INSTANCE.enabled.clear()
    }

    /**
     * This is the session id storeSession writes; the first test expects it back as a UUID.
     */
    private val id = "00000000-0000-0000-0000-000000000007"

    /**
     * Writes a saved session under the SessionInfo key prefix, with start 1000, the given end
     * time, this id and two interruptions.
     */
    private fun storeSession(endTime: Long) = with("com.facebook.appevents.SessionInfo.") {
        prefs.edit().putLong(this + "sessionStartTime", 1000).putLong(this + "sessionEndTime", endTime)
            .putString(this + "sessionId", id).putInt(this + "interruptionCount", 2).commit()
    }

    /**
     * Stores one MTML model entry whose request time lies age milliseconds in the past. The tests
     * use 2 days, which is loaded, and 4 days, which is dropped.
     */
    private fun cacheModels(age: Long) = models.edit().putString("models", "{\"MTML\":{\"v\":1}}")
        .putLong("model_request_timestamp", System.currentTimeMillis() - age).commit()

    @Test
    fun facebookTasksRunOnTheSdkState() {
        prefs.edit().putString(AnalyticsUserIDStore.KEY, "user-1").commit()
        AnalyticsUserIDStore.initialized = false
        DeferredTask(3).run()
        assertEquals("user-1", AnalyticsUserIDStore.userID)

        // Adds one pending event under app-1/token. Kind 4 must empty the in-memory collection and
        // write the pair to the events file.
        AppEventQueue.appEventCollection = AppEventCollection().apply { events[AccessTokenAppIdPair("app-1", "token")] = mutableListOf("{\"e\":1}") }
        DeferredTask(4).run()
        assertTrue(AppEventQueue.appEventCollection.keySet().isEmpty())
        assertTrue(File(context.filesDir, AppEventStore.FILE).readText().contains("app-1|token"))

        AppEventQueue.lastFlushReason = null
        DeferredTask(5).run()
        assertEquals(FlushReason.TIMER, AppEventQueue.lastFlushReason)

        DeferredTask(7).run()
        assertTrue(InAppPurchaseManager.tracking.get())

        // An end time of 2000 after the start of 1000 gives a session that kind 8 restores, with
        // its last event time equal to the stored end.
        storeSession(endTime = 2000)
        DeferredTask(8).run()
        val session = ActivityLifecycleTracker.currentSession
        assertEquals(listOf<Any>(1000L, 2000L, 2, UUID.fromString(id)),
            listOf(session.sessionStartTime, session.sessionLastEventTime, session.interruptionCount, session.sessionId))

        val app = NativeProtocol.NativeAppInfo("com.facebook.katana")
        NativeProtocol.facebookAppInfoList.add(app)
        // The flag starts true so the assertion shows that kind 9 both filled in versions and
        // cleared the flag.
        NativeProtocol.protocolVersionsAsyncUpdating.set(true)
        DeferredTask(9).run()
        assertTrue(app.versions != null && !NativeProtocol.protocolVersionsAsyncUpdating.get())

        AttributionIdentifiers.cached = null
        // The fetched settings carry one AAM rule, r1. Kind 11 must parse it and turn the metadata
        // indexer on.
        FetchedAppSettingsManager.settings["app-1"] = FetchedAppSettings().apply { rawAamRules = "{\"r1\":{\"k\":\"email\"}}" }
        DeferredTask(11).run()
        assertTrue(MetadataRule.rules.map { it.name } == listOf("r1") && MetadataIndexer.enabled)

        cacheModels(age = 2 * day)
        DeferredTask(25).run()
        assertEquals(setOf("MTML"), ModelManager.INSTANCE.enabled)

        SuggestedEventsManager.enabled.set(false)
        DeferredTask(26).run()
        assertTrue(SuggestedEventsManager.INSTANCE.initialized)

        FetchedAppGateKeepersManager.gateKeepers["app-1"] = mapOf("FBSDKFeatureIntegritySample" to true)
        DeferredTask(27).run()
        assertTrue(IntegrityManager.enabled && IntegrityManager.isSampleEnabled)

        // Both values are reset so kind 28 is shown to initialize the manager by itself, not
        // carried over from kind 26.
        SuggestedEventsManager.enabled.set(false)
        SuggestedEventsManager.INSTANCE.initialized = false
        DeferredTask(28).run()
        assertTrue(SuggestedEventsManager.INSTANCE.initialized)

        // ValueRunnable kind 25 flushes with the reason it holds, and kind 26 makes the given
        // matcher run exactly one pass.
        ValueRunnable(FlushReason.EXPLICIT, 25).run()
        assertEquals(FlushReason.EXPLICIT, AppEventQueue.lastFlushReason)
        val matcher = CodelessMatcher()
        ValueRunnable(matcher, 26).run()
        assertEquals(1, matcher.passes)
    }

    @Test
    fun partialSessionAndStaleModelsAreNotUsed() {
        // An end time of 0 leaves kind 8 with no session to restore.
        storeSession(endTime = 0)
        DeferredTask(8).run()
        assertNull(ActivityLifecycleTracker.currentSession)
        // At four days old the cache is past the age limit that two days met, so no model is
        // loaded.
        cacheModels(age = 4 * day)
        DeferredTask(25).run()
        assertTrue(ModelManager.INSTANCE.models.isEmpty())
        // A flagged event queue leaves no key pairs to fetch settings for.
        CrashShieldHandler.crashingObjects.add(AppEventQueue::class.java)
        // The finally removes the flag even if kind 6 throws, so later tests do not see
        // AppEventQueue flagged.
        try { DeferredTask(6).run() } finally { CrashShieldHandler.crashingObjects.remove(AppEventQueue::class.java) }
    }
}
