/*
 * Checks that the case-numbered dispatch classes reach the right member for each case. These are
 * RoomFunction, DispatchingFunction, CoinsClickTask, DeferredTask, DispatchRunnable,
 * ValueRunnable, ValueCallable, CoinsClickListener, PresenterDispatcher and SketchDismissListener.
 * Each one is built from a target object plus a case number, then invoked, run, called or clicked.
 * Some cases only have to return Unit or not throw. The others add to the shared heard list, whose
 * order is asserted, or change a file, a dialog or the log. One case posts a delayed runnable, so
 * the main looper must be advanced before its entry appears.
 */
package app.dispatch

import ads_mobile_sdk.*
import android.os.Looper
import android.util.Xml
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.room.DeferredTask
import androidx.window.area.DispatchingFunction
import androidx.window.embedding.ActionFunction
import app.presenter.dispatch.PresenterDispatcher
import app.text.StringOps
import com.inmobi.ads.*
import com.inmobi.media.*
import com.inmobi.media.ads.network.inmobiJson.model.Image
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.valledex.drawanime.R
import com.valledex.drawanime.ui.component.coins.*
import com.valledex.drawanime.ui.component.sketch.SketchDismissListener
import com.vungle.ads.internal.presenter.*
import com.vungle.ads.internal.ui.view.*
import com.vungle.ads.internal.ui.x
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.*
import java.time.Duration
import kotlin.jvm.internal.Ref
import androidx.room.CaptureFunction as RoomFunction

/**
 * Robolectric supplies Looper, Xml, views and dialogs, so every case runs on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AdSdkLambdasTest {
    /**
     * The themed wrapper gives the views and the AlertDialog built below a theme to inflate with.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DrawAnime)

    @Test
    fun adSdkLambdasHandTheirArgumentsOnAndReturnTheAnswer() {
        // The InMobi, Vungle and Mintegral stand-ins answer Unit; each case must reach its member with the right types.
        listOf<Pair<Any, Any>>(Ej() to true, Kb() to f3(), S5() to Throwable(), Hg() to Ej(), a0() to X(),
            uf() to 1.toShort(), ic() to X(), hg() to Throwable(), ib() to B6(), r6() to JSONObject(), rm() to f3(),
            t2() to B6(), ub() to Of(), v6() to "s", w6() to JSONObject(), intArrayOf(1) to f3(),
        ).forEachIndexed { i, (owner, value) -> assertEquals(Unit, RoomFunction(owner, 13 + i).invoke(value)) }
        // Five calls, each expected to return Unit: DispatchingFunction cases 1 and 99, then
        // CoinsClickTask cases 1, 2 and 3.
        assertEquals(List(5) { Unit }, listOf(DispatchingFunction(1, InMobiBanner(), byteArrayOf(1)).invoke(),
            DispatchingFunction(99, View(context), Gp()).invoke(), CoinsClickTask(Xml.newPullParser(), Rn(), Ref.IntRef(), 1).invoke(),
            CoinsClickTask(Xml.newPullParser(), Rn(), ArrayList<Any>(), 2).invoke(), CoinsClickTask({ }, O0(), Wh(), 3).invoke()))
        (12..22).plus(99).forEach { DeferredTask(it).run() }
        // These runnables are also checked only for finishing without an exception.
        listOf(DispatchRunnable(14, InMobiBanner(), { }), DispatchRunnable(15, n(), "s"), ValueRunnable(InMobiAudio(), 9),
            ValueRunnable(x(), 10), ValueRunnable(g(), 11), PresenterDispatcher(r(), 0), PresenterDispatcher(r(), 1),
            PresenterDispatcher(r(), 2)).forEach { it.run() }
        CoinsClickListener(23, FeedBackLinerLayout(), RadioButton(context)).onClick(View(context))
        CoinsClickListener(25, hl(), Image()).onClick(View(context))

        // The file sits in the app's files directory, so cases 0 below write, read and delete it
        // through the same path.
        val file = File(context.filesDir, "session.txt")
        // Case 0 of DispatchRunnable writes the text, case 0 of ValueCallable reads it back, and
        // case 0 of ValueRunnable deletes the file, which the assertions check in that order.
        DispatchRunnable(0, file, "saved").run()
        assertEquals("saved", ValueCallable(file, 0).call())
        ValueRunnable(file, 0).run()
        assertFalse(file.exists())
        // Records every callback that the runnables below reach, in call order.
        val heard = mutableListOf<Any?>()
        val event = object : qh2 {}
        val job = object : jt1() { override fun run(reason: String?) { heard += reason } }
        val task = object : ls0 { override fun b() { heard += "ls0" }; override fun c() = "ls0-value" }
        // The list runs in order, so heard follows it, except that DispatchRunnable case 3 posts
        // its runnable with the 500 delay instead of running it.
        listOf(DispatchRunnable(1, i03 { heard += it }, event), DispatchRunnable(2, job, "why"), ValueRunnable(job, 3),
            DispatchRunnable(3, 500, Runnable { heard += "later" }), ValueRunnable(fh2 { heard += "fh2" }, 1),
            ValueRunnable(h02 { heard += "h02" }, 2), ValueRunnable(task, 4), ValueRunnable(sh3 { heard += "sh3" }, 6),
            ValueRunnable(vj3 { heard += "vj3" }, 7), ValueRunnable(object : HttpURLConnection(URL("http://localhost/")) {
                override fun disconnect() { heard += "disconnect" }; override fun usingProxy() = false; override fun connect() {}
            }, 5)).forEach { it.run() }
        // The null comes from ValueRunnable case 3 calling run on the job with no reason, and
        // "later" is missing because it is still queued on the looper.
        assertEquals(listOf(event, "why", null, "fh2", "h02", "ls0", "sh3", "vj3", "disconnect"), heard)
        // Advancing the main looper clock by the same 500 ms lets the posted runnable run, which
        // adds it as the last entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("later", heard.last())
        val component = object : ak {}
        // Each ValueCallable returns what its target produces: the lambda's result, or c() for
        // task in case 4, while ValueRunnable case 4 above called b().
        assertEquals(listOf("hi3", "jg", "jl0", "ls0-value", "ul0", component), listOf(
            ValueCallable(hi3 { "hi3" }, 1), ValueCallable(jg { "jg" }, 2), ValueCallable(jl0 { "jl0" }, 3),
            ValueCallable(task, 4), ValueCallable(ul0 { "ul0" }, 5), ValueCallable(oi1 { component }, 6)).map { it.call() })

        var acted = false
        val shown = AlertDialog.Builder(context).setMessage("m").create().apply { show() }
        // Case 22 runs the ActionFunction's action and dismisses the dialog passed with it, which
        // the next line checks.
        CoinsClickListener(22, ActionFunction({ acted = true }, 0), shown).onClick(View(context))
        assertTrue(acted && !shown.isShowing)
        // Case 3 on the already dismissed dialog must only not throw.
        SketchDismissListener(w(), 3).onDismiss(shown)

        val map = LinkedHashMap<String, vi2>()
        val value = object : vi2 {}
        // putAndWrap stores the value under "k" and returns a wrapper whose field a holds that
        // map, so the same instance is read back.
        assertSame(value, StringOps.putAndWrap(map, "k", value, map).a["k"])
        // The five parts are joined with no separator and logged under the tag "Ads", giving
        // "abcde".
        StringOps.logJoinedString("a", "b", "c", "d", "e")
        assertEquals("abcde", ShadowLog.getLogsForTag("Ads").last().msg)
    }
}
