/*
 * Drives DispatchRunnable, ValueRunnable and ValueCallable cases against media3 and ExoPlayer
 * listeners, a lifecycle dispatch queue, WebView boundary wrappers and Firebase Remote Config. The
 * file-level suppression lets the test reach internal members such as the collector's listener
 * set. Synchronous cases append their argument to the shared heard list, and the test compares
 * that list with args in order. Player and media-source cases finish on other threads, so
 * idleUntil keeps spinning the main looper until their callbacks land. The Remote Config part
 * needs FirebaseInitProvider set up before getInstance is called.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch

import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.VideoSize
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.analytics.*
import androidx.media3.exoplayer.audio.*
import androidx.media3.exoplayer.upstream.NetworkTypeListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.webkit.*
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.*
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import org.chromium.support_lib_boundary.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.google.android.exoplayer2.analytics.AnalyticsListener as PlayerListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector as PlayerCollector

@RunWith(RobolectricTestRunner::class)
class MediaWebDispatchTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Remote Config reads its activated values from this file, and the last block writes JSON into
     * it.
     */
    private val configFile = File(context.filesDir, FirebaseRemoteConfig.ACTIVATE_FILE)

    /**
     * Polls up to 200 times, idling the main looper and sleeping 10 ms each round, so work posted
     * back from other threads gets about two seconds to finish. The final assert fails the test if
     * the condition never held.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(done())
    }

    @Test
    fun mediaAndWebCasesReachTheirListenersAndWrappers() {
        val heard = mutableListOf<Any?>()
        val font = object : ResourcesCompat.FontCallback() {
            override fun onFontRetrieved(t: Typeface) { heard += t }
            override fun onFontRetrievalFailed(reason: Int) {}
        }
        // One EventDispatcher serves cases 9, 10 and 11, which deliver a size, an exception and a
        // decoder name to the matching listener method.
        val video = VideoRendererEventListener.EventDispatcher(object : VideoRendererEventListener {
            override fun onVideoSizeChanged(videoSize: VideoSize) { heard += videoSize }
            override fun onVideoCodecError(videoCodecError: Exception) { heard += videoCodecError }
            override fun onVideoDecoderReleased(decoderName: String) { heard += decoderName }
        })
        // The argument order matches the case order below, so a correct run leaves heard equal to
        // this list.
        val args = listOf(Typeface.DEFAULT_BOLD, "audio", AudioSink.AudioTrackConfig(), VideoSize(), Exception(), "video",
            object : WebViewStartUpResult {})
        // Case 6 passes the observer's network type, set to 4, into this listener instead of
        // recording anything in heard.
        val meter = NetworkTypeListener()
        listOf(DispatchRunnable(4, font, args[0]), DispatchRunnable(6, NetworkTypeObserver().apply { networkType = 4 }, meter),
            DispatchRunnable(7, AudioRendererEventListener.EventDispatcher { heard += it }, args[1]),
            DispatchRunnable(8, AudioSink.Listener { heard += it }, args[2]), DispatchRunnable(9, video, args[3]),
            DispatchRunnable(10, video, args[4]), DispatchRunnable(11, video, args[5]),
            DispatchRunnable(13, WebViewCompat.WebViewStartUpCallback { heard += it }, args[6])).forEach { it.run() }
        // Equality shows that each case delivered its argument once, to the right callback, in run
        // order.
        assertEquals(args, heard)
        assertEquals(4, meter.networkType)

        // A paused queue holds the runnable until resumed.
        val queue = androidx.lifecycle.DispatchQueue()
        // Case 5 hands the runnable to the queue, and the unchanged heard list proves it did not
        // run straight away.
        DispatchRunnable(5, queue, Runnable { heard += "queued" }).run()
        assertEquals(args, heard)
        queue.resume()
        assertEquals("queued", heard.last())

        // The media3 collector gets one listener through its internal listener set, so the effect
        // of case 8 can be seen.
        val collector = DefaultAnalyticsCollector()
        collector.listeners.listeners.add(object : AnalyticsListener {
            override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) { heard += eventTime }
        })
        // Case 8 makes the collector report onPlayerReleased and leaves its listener set empty, as
        // asserted two lines down.
        ValueRunnable(collector, 8).run()
        // Case 27 calls scheduleActiveContexts, which records "section".
        ValueRunnable(object : WorkInitializer() { override fun scheduleActiveContexts() = "section".also { heard += it } }, 27).run()
        assertTrue(heard[heard.size - 2] is AnalyticsListener.EventTime && heard.last() == "section" && collector.listeners.listeners.isEmpty())

        // A real ExoPlayer is needed because case 28 works on its own analytics collector, and the
        // released event arrives through the player's looper, hence idleUntil.
        val player = ExoPlayer.Builder(context).build()
        player.addAnalyticsListener(object : PlayerListener {
            override fun onPlayerReleased(eventTime: PlayerListener.EventTime) { heard += "released" }
        })
        ValueRunnable(player.analyticsCollector as PlayerCollector, 28).run()
        idleUntil { heard.last() == "released" }
        player.release()

        // A smooth-streaming manifest with no stream elements is enough for the source to publish
        // a timeline.
        val manifest = SsManifest(2, 0, 10_000_000, 0, 0, 0, false, null, emptyArray())
        // The one-byte data source is never parsed for real: the parser ignores the bytes, returns
        // the manifest and counts each load.
        val source = SsMediaSource.Factory { ByteArrayDataSource(byteArrayOf(1)) }
            .setManifestParser(ParsingLoadable.Parser { _, _ -> manifest.also { heard += "load" } })
            .createMediaSource(MediaItem.fromUri(Uri.parse("http://h/a.ism")))
        var timelines = 0
        // Counts each timeline the source publishes; the first load gives 1, and the reload from
        // case 99 gives 2.
        val caller = MediaSource.MediaSourceCaller { _, _ -> timelines++ }
        source.prepareSource(caller, null, PlayerId.UNSET)
        idleUntil { timelines == 1 }
        // Case 99 makes the source load the manifest again, so both the load count and the
        // timeline count reach 2.
        ValueRunnable(source, 99).run()
        idleUntil { timelines == 2 }
        assertEquals(2, heard.count { it == "load" })
        // Releasing the caller lets the source stop its loader after the test.
        source.releaseSource(caller)

        // Case 7 + i wraps boundaries[i], and the field names, read by reflection in the same
        // order, pull the wrapped interface back out for comparison.
        val boundaries = listOf(object : JsReplyProxyBoundaryInterface {}, object : WebViewNavigationBoundaryInterface {},
            object : WebViewPageBoundaryInterface {}, object : WebViewRendererBoundaryInterface {})
        assertEquals(boundaries, boundaries.mapIndexed { i, it -> ValueCallable(it, 7 + i).call().let { w -> w.javaClass.getField(listOf("mBoundaryInterface", "mImpl", "mPageBoundaryInterface", "mBoundaryInterface")[i]).get(w) } })
        val component = RemoteConfigComponent(context)
        // Case 11 must return the same object that getDefault gives on the component.
        assertSame(ValueCallable(component, 11).call(), component.getDefault())

        // The app reads Remote Config through the default case; a missing file or bad JSON reads as null.
        val client = ConfigStorageClient(context, FirebaseRemoteConfig.ACTIVATE_FILE)
        assertNull(ValueCallable(client, 12).call())
        // Malformed JSON makes the second read go through the parse-failure path.
        configFile.writeText("{not json")
        assertNull(ValueCallable(client, 12).call())
        // The provider initializes the default Firebase app, which getInstance needs.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.valledex.drawanime.firebaseinitprovider")
        configFile.writeText("{\"limit_click_free_generate_image\": 5}")
        // The limit written to the activated file comes back as the long 5.
        assertEquals(5L, FirebaseRemoteConfig.getInstance().getLong("limit_click_free_generate_image"))
    }
}
