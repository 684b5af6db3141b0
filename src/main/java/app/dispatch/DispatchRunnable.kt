/*
 * Runs one of many unrelated small callbacks as a plain Runnable, so callers can post a single
 * class to a handler or executor instead of writing a separate lambda per site. Each instance
 * carries an integer kind and two untyped payloads, and run() picks a branch by kind, casts both
 * payloads to the types that branch expects, and makes one call or a short UI update. The caller
 * must pair the kind with payloads of the matching types. The UI branches re-check that the
 * fragment or activity is still alive, because a posted runnable may execute after the screen has
 * gone.
 */
package app.dispatch

import ads_mobile_sdk.i03
import ads_mobile_sdk.jt1
import ads_mobile_sdk.qh2
import ads_mobile_sdk.vb3
import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.VideoSize
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.room.TransactionExecutor
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import androidx.window.area.DispatchingFunction
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.CategoryPageSelection
import com.valledex.drawanime.data.model.DailyDay
import com.valledex.drawanime.databinding.ActivityDrawingBinding
import com.valledex.drawanime.databinding.ActivityFirstPermissionBinding
import com.valledex.drawanime.databinding.ActivityTrackBinding
import com.valledex.drawanime.databinding.BottomSheetKeywordBinding
import com.valledex.drawanime.databinding.FragmentHomeBinding
import com.valledex.drawanime.databinding.LayoutDialogGuidesBinding
import com.valledex.drawanime.ui.component.coins.dialog.DailyHuntCoinsDialog
import com.valledex.drawanime.ui.component.drawing.DrawingActivity
import com.valledex.drawanime.ui.component.explore.ExploreBrowserActivity
import com.valledex.drawanime.ui.component.home.adapter.CategoryTemplatePagerAdapter
import com.valledex.drawanime.ui.component.home.tab.HomeFragment
import com.valledex.drawanime.ui.component.permission.PermissionActivity
import com.valledex.drawanime.ui.component.sketch.SketchActivity
import com.valledex.drawanime.ui.component.takefinishpicture.TakeFinishPictureActivity
import com.valledex.drawanime.ui.component.track.TrackActivity
import com.valledex.drawanime.ui.customview.CustomRating
import com.valledex.drawanime.utils.showErrorDialog
import com.zenlavo.ads.runWithAd
import com.zenlavo.ads.runWithInterstitial
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.inmobi.ads.InMobiBanner
import com.vungle.ads.internal.ui.view.n
import com.vungle.ads.internal.ui.x
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Immutable holder: kind selects the branch, and first and second are read only inside that
 * branch, so their meaning differs for every kind.
 */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    /**
     * Needed for the cast to Function0<Unit> in kind 14, whose generic type cannot be checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val first = first
        val second = second
        // Kinds 0 to 28 each have a branch, and any other value, negative ones included, falls to
        // the rating update at the end; a payload of the wrong type throws ClassCastException at
        // the cast.
        when (kind) {
            0 -> com.vungle.ads.internal.session.b.a(
                first as File, second as String
            )

            1 -> (first as i03).b(
                second as qh2
            )

            2 -> jt1.a(
                first as jt1, second as String
            )

            3 -> vb3.a(
                first as Int, second as Runnable
            )

            4 -> (first as ResourcesCompat.FontCallback).onFontRetrieved(
                second as Typeface
            )

            // The queue's class is internal to lifecycle, and its enqueue is private; the public
            // dispatchAndEnqueue ends in that enqueue.
            5 -> @Suppress("INVISIBLE_REFERENCE") (first as androidx.lifecycle.DispatchQueue).dispatchAndEnqueue(
                kotlin.coroutines.EmptyCoroutineContext, second as Runnable
            )

            // Reads the observer's current value through getNetworkType() and passes it to the second payload
            // in the same call.
            6 -> {
                val observer = first as NetworkTypeObserver
                (second as androidx.media3.exoplayer.upstream.NetworkTypeListener).onNetworkTypeChanged(observer.getNetworkType())
            }

            7 -> {
                val dispatcher = first as AudioRendererEventListener.EventDispatcher
                val count = second as String
                dispatcher.listener.onAudioDecoderReleased(count)
            }

            8 -> (first as AudioSink.Listener).onAudioTrackReleased(
                second as AudioSink.AudioTrackConfig
            )

            9 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val tag = second as VideoSize
                dispatcher.listener.onVideoSizeChanged(tag)
            }

            10 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val output = second as Exception
                dispatcher.listener.onVideoCodecError(output)
            }

            11 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val decoderName = second as String
                dispatcher.listener.onVideoDecoderReleased(decoderName)
            }

            // The finally block makes executor.scheduleNext() run even when task throws, so the executor's follow-up
            // step is never skipped.
            12 -> {
                val task = first as Runnable
                val executor = second as TransactionExecutor
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            // Forwards the start-up result to the callback's success method; this branch has no
            // failure path.
            13 -> {
                val callback = first as WebViewCompat.WebViewStartUpCallback
                val result = second as WebViewStartUpResult
                callback.onSuccess(result)
            }

            14 -> InMobiBanner.a(
                first as InMobiBanner, second as Function0<Unit>
            )

            15 -> x.a(
                first as n, second as String
            )

            // Dismisses before invoking the optional day-click listener, so the listener runs with
            // the dialog already closed; with no listener set, the click only dismisses.
            16 -> {
                val dialog = first as DailyHuntCoinsDialog
                val day = second as DailyDay
                dialog.dismiss()
                dialog.onDayClick?.invoke(day)
            }

            // A null file means no picture was produced, so only the toast is shown and the
            // activity result is left untouched.
            17 -> {
                val file = first as File?
                val activity = second as DrawingActivity
                if (file != null) {
                    // The result is set to OK before the interstitial call, so it is already
                    // recorded whatever the ad flow does next.
                    activity.setResult(Activity.RESULT_OK)
                    activity.runWithInterstitial(DispatchingFunction(5, activity, file))
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.txt_message_unable_get_pic),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Hides the loading overlay before the failure toast so the screen does not stay
            // blocked.
            18 -> {
                val binding = first as ActivityDrawingBinding
                val activity = second as DrawingActivity
                binding.loadingView.visibility = View.GONE
                Toast.makeText(
                    activity,
                    activity.getString(R.string.txt_message_unable_get_pic),
                    Toast.LENGTH_SHORT
                ).show()
            }

            19 -> {
                val activity = first as ExploreBrowserActivity
                val imageUrl = second as String
                activity.runWithInterstitial(DispatchingFunction(6, activity, imageUrl))
            }

            // Walks the tab strip's children and reassigns each one's LinearLayout params; the
            // cast throws if a child has params of any other type.
            20 -> {
                val binding = first as BottomSheetKeywordBinding
                val tintShader = second as LinearGradient
                val layout = binding.tabLayout.getChildAt(0) as LinearLayout
                for (i in 0 until layout.childCount) {
                    val child = layout.getChildAt(i)
                    val params = child.layoutParams as LinearLayout.LayoutParams
                    child.layoutParams = params
                }
                val tabs = binding.tabLayout
                val sel = tabs.getTabAt(tabs.selectedTabPosition)
                // With no selected tab, or a selected tab whose custom view is null, run() returns here and
                // no shader is applied.
                val selectedText = sel?.customView ?: return
                // Only a TextView receives the gradient as its paint shader; any other view type
                // is just invalidated with no shader change.
                when (val view = selectedText) {
                    is TextView -> view
                    else -> null
                }?.paint?.shader = tintShader
                selectedText.invalidate()
            }

            21 -> {
                val fragment = first as HomeFragment
                val selection = second as CategoryPageSelection
                // Skips the update when the fragment is detached or has no view, since the posted
                // callback may arrive after the view is destroyed.
                if (fragment.isAdded && fragment.view != null) {
                    // canScrollVertically(-1) is true when the list can still scroll up, meaning
                    // it is not at its top; a missing holder for the category id gives null, which
                    // compares as false.
                    val userBottomScrolled =
                        (fragment.categoryTemplatePagerAdapter.pageHolders[selection.category.id] as CategoryTemplatePagerAdapter.PageViewHolder?)
                            ?.binding
                            ?.recyclerView
                            ?.canScrollVertically(-1) == true
                    fragment.updateScrollState(0, userBottomScrolled)
                }
            }

            22 -> {
                val fragment = first as HomeFragment
                val binding = second as FragmentHomeBinding
                // Same liveness guard as kind 21, so the recycler view is touched only while the
                // fragment still has a view.
                if (fragment.isAdded && fragment.view != null) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }

            23 -> {
                val activity = first as PermissionActivity
                val binding = second as ActivityFirstPermissionBinding
                // Unchecks the policy box only while the activity is neither finishing nor
                // destroyed.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    binding.checkAgreePolicy.isChecked = false
                }
            }

            24 -> {
                val activity = first as SketchActivity
                // The exception may be null; Kotlin's toString on a null reference yields the text
                // "null", which is then shown as the toast.
                val error = second as Exception?
                Toast.makeText(
                    activity,
                    error.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            }

            25 -> {
                val activity = first as SketchActivity
                val binding = second as LayoutDialogGuidesBinding
                // Guards against building a player for an activity that is already going away.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Builds an android.resource URI from the package name and the raw resource
                    // id, so the guide video plays from the app's own package.
                    val videoUri =
                        Uri.parse("android.resource://${activity.packageName}/${R.raw.draw_facial_guide}")
                    // Media item is set and prepare() called before playback is enabled; the repeat mode
                    // loops the guide video continuously.
                    val player = ExoPlayer.Builder(activity).build()
                    val item = MediaItem.fromUri(videoUri)
                    player.setMediaItem(item)
                    player.prepare()
                    player.setPlayWhenReady(true)
                    player.setRepeatMode(Player.REPEAT_MODE_ALL)
                    binding.playerView.setPlayer(player)
                    // The activity keeps the player reference so it can reach this instance after
                    // this branch returns.
                    activity.player = player
                }
            }

            26 -> {
                // Same null check as kind 17: a missing file shows the toast, and the ad callback
                // is built only with a real file.
                val file = first as File?
                val activity = second as TakeFinishPictureActivity
                if (file != null) {
                    activity.runWithAd(DispatchingFunction(23, activity, file))
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.txt_message_unable_get_pic),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Hides loading before showing the error dialog so the overlay does not sit over it.
            27 -> {
                val binding = first as ActivityTrackBinding
                val activity = second as TrackActivity
                binding.loadingView.visibility = View.GONE
                activity.showErrorDialog()
            }

            // Unlike kind 25, the player is attached to the view before its media item is set, and
            // no repeat mode is set, so the default applies.
            28 -> {
                val activity = first as TrackActivity
                val binding = second as LayoutDialogGuidesBinding
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val videoUri =
                        Uri.parse("android.resource://${activity.packageName}/${R.raw.draw_full_body_guide}")
                    val player = ExoPlayer.Builder(activity).build()
                    binding.playerView.setPlayer(player)
                    val item = MediaItem.fromUri(videoUri)
                    player.setMediaItem(item)
                    player.prepare()
                    player.setPlayWhenReady(true)
                    activity.player = player
                }
            }

            else -> com.valledex.drawanime.ui.customview.CustomRating.updateRating(
                first as Ref.IntRef, second as com.valledex.drawanime.ui.customview.CustomRating
            )
        }
    }
}
