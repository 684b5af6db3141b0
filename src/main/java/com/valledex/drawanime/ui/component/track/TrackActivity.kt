/*
 * Fills in the BaseActivity hooks for a tracing screen. inflateBinding supplies the layout, and
 * bindListeners wires the back and guide buttons. initData starts a Glide load of the picture into
 * imageView, with a listener that hides the loading view or hands off to the error path. Each
 * guide tap builds a fresh dialog, keeps it in guideDialog, and leaves closing and dismissal to
 * CoinsClickListener kind 10 and SketchDismissListener variant 1. Inside this class, player
 * changes only through guidePlayer's setter.
 */
package com.valledex.drawanime.ui.component.track

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.View
import androidx.window.area.DispatchingFunction
import app.dispatch.DispatchRunnable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ExoPlayer
import com.valledex.drawanime.databinding.ActivityTrackBinding
import com.valledex.drawanime.databinding.LayoutDialogGuidesBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.ui.component.lesson.LessonRepository
import com.valledex.drawanime.ui.component.sketch.SketchDismissListener

/**
 * Shows the picture to trace (extra image_url, else the sketch of lesson_id); a picture that fails
 * to load ends in the error dialog (DispatchingFunction 25). The guide plays the body drawing video.
 */
class TrackActivity : BaseActivity<BaseViewModel, ActivityTrackBinding>() {

    /**
     * Exposed to Java as a plain field, so other code can read it directly as well as through
     * guidePlayer.
     */
    @JvmField
    var player: ExoPlayer? = null

    /** The guide's player is the one the guide video is played on: [player] under another name. */
    var guidePlayer: ExoPlayer?
        get() = player
        set(value) {
            player = value
        }

    /**
     * Holds the latest guide dialog; each showGuide call overwrites it with a new one.
     */
    @JvmField
    var guideDialog: Dialog? = null

    override fun inflateBinding() = ActivityTrackBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnGuide.setOnClickListener { showGuide() }
    }

    override fun initData() {
        // A missing or empty image_url falls back to the lesson's sketch, and a missing lesson_id
        // becomes -1.
        val url = intent.getStringExtra("image_url").orEmpty().ifEmpty {
            LessonRepository().getLesson(intent.getIntExtra("lesson_id", -1))?.sketchUrl
        }
        // Shown before the request starts; onResourceReady hides it once the picture arrives.
        binding.loadingView.visibility = View.VISIBLE
        Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                DispatchingFunction(25, this@TrackActivity, binding).invoke()
                // Returning false lets Glide go on with its own failure handling for the target.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                binding.loadingView.visibility = View.GONE
                // Returning false lets Glide put the drawable into imageView as usual.
                return false
            }
        }).into(binding.imageView)
    }

    private fun showGuide() {
        val guide = LayoutDialogGuidesBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(guide.root)
        // Set before show so the listener is already in place for any dismissal.
        dialog.setOnDismissListener(SketchDismissListener(this, 1))
        guide.btnClose.setOnClickListener(CoinsClickListener(10, this, guide))
        guideDialog = dialog
        dialog.show()
        // Posted, so it runs after the current message, once the dialog has been shown.
        binding.root.post(DispatchRunnable(28, this, guide))
    }
}
