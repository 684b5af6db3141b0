/*
 * Loads a picture into the sketch view over a live camera preview. The toolbar and tools panel
 * buttons are wired to listener objects that receive the binding and this activity. bindListeners
 * inflates those layouts, attaches the camera listener and builds the permission dialog. initData
 * then resolves the picture address and loads it with Glide, with the loader showing until the
 * load reports back. Activity results and the camera permission answer both arrive at
 * SketchInsetsResultListener, told apart by kind 0 and 1, and kind 2 of the same class handles
 * window insets.
 */
package com.valledex.drawanime.ui.component.sketch

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.window.area.DispatchingFunction
import app.dispatch.DispatchRunnable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ExoPlayer
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.controls.Audio
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivitySketchBinding
import com.valledex.drawanime.databinding.LayoutDialogGuidesBinding
import com.valledex.drawanime.databinding.LayoutSketchToolbarBinding
import com.valledex.drawanime.databinding.LayoutSketchToolsBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.coins.CoinsClickListener
import com.valledex.drawanime.utils.PermissionHelper

/**
 * Draws from a picture (extra image_url, else the sketch of lesson_id) with the camera behind it.
 * The buttons carry SketchControlClickListener (more tools 0, original 2, sketch 3, camera 4,
 * capture 5, finish 6) and SketchToggleClickListener (tools panel 0, mirror 1); screens opened
 * from here answer through resultLauncher (300: native ad, 400: close).
 */
class SketchActivity : BaseActivity<SketchViewModel, ActivitySketchBinding>() {

    val viewModel: SketchViewModel by viewModels()

    /**
     * Null until a player is assigned; guidePlayer reads and writes this same field.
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
     * The guide dialog set by showGuide, kept so other code can reach it after it is shown.
     */
    @JvmField
    var guideDialog: Dialog? = null

    @JvmField
    var nativeAdRequested = false

    /**
     * Registered as a field initializer, during construction, which meets the rule that
     * registration must happen before the activity is started.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SketchInsetsResultListener(this, 0) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Built at construction for the same reason; the Boolean grant answer goes to
     * SketchInsetsResultListener 1.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val permissionHelper = PermissionHelper(this, SketchInsetsResultListener(this, 1) as ActivityResultCallback<Boolean>)

    /**
     * Only the camera is requested, since audio is switched off in bindListeners.
     */
    @JvmField
    val permissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Built once in bindListeners; its OK button has a null listener, so a tap simply dismisses
     * it.
     */
    @JvmField
    var permissionDialog: Dialog? = null

    /** The tool buttons, placed in the screen's tools panel. */
    private lateinit var tools: LayoutSketchToolsBinding

    override fun inflateBinding() = ActivitySketchBinding.inflate(layoutInflater)

    override fun bindListeners() {
        val binding = binding
        // Both layouts are inflated with attachToRoot true, so they are added to their containers
        // right here. tools must be set before any code below reads it.
        val toolbar = LayoutSketchToolbarBinding.inflate(layoutInflater, binding.toolbarContainer, true)
        tools = LayoutSketchToolsBinding.inflate(layoutInflater, binding.toolsPanel, true)
        toolbar.btnGuide.setOnClickListener { showGuide() }
        toolbar.btnTools.setOnClickListener(SketchToggleClickListener(binding, 0))
        toolbar.btnFinish.setOnClickListener(SketchControlClickListener(binding, this, 6))
        tools.btnMoreTool.setOnClickListener(SketchControlClickListener(binding, this, 0))
        tools.btnOriginal.setOnClickListener(SketchControlClickListener(binding, this, 2))
        tools.btnSketch.setOnClickListener(SketchControlClickListener(binding, this, 3))
        tools.btnCamera.setOnClickListener(SketchControlClickListener(binding, this, 4))
        tools.btnCapture.setOnClickListener(SketchControlClickListener(binding, this, 5))
        tools.btnMirror.setOnClickListener(SketchToggleClickListener(binding, 1))
        // The same listener class that receives activity results, here as kind 2, handling the
        // root's window insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, SketchInsetsResultListener(this, 2))
        // The camera only shows the paper: no sound, so no microphone permission is needed.
        binding.cameraView.audio = Audio.OFF
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                // Passes the binding to DispatchingFunction 20 once the camera reports it is open.
                DispatchingFunction(20, this@SketchActivity, binding).invoke()
            }

            override fun onCameraError(exception: CameraException) {
                // Both tasks are queued on the main thread in this order. The loader is hidden
                // first (unless the activity is finishing), then DispatchRunnable 24 receives the
                // exception.
                runOnUiThread(SketchUiTask(binding, this@SketchActivity, 1))
                runOnUiThread(DispatchRunnable(24, this@SketchActivity, exception))
            }
        })
        permissionDialog = AlertDialog.Builder(this)
            .setMessage(R.string.ui2_camera_permission_denied)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun initData() {
        // An absent extra becomes "", so the ifEmpty below can fall back to the lesson.
        viewModel.imageSourceUrl = intent.getStringExtra("image_url").orEmpty()
        viewModel.isServerImage = intent.getBooleanExtra("is_server_image", false)
        // lesson_id defaults to -1 when absent. If no lesson is found, url is null and Glide
        // reports a failed load, which reaches SketchActions 1.
        val url = viewModel.imageSourceUrl.ifEmpty {
            viewModel.lessonRepository.getLesson(intent.getIntExtra("lesson_id", -1))?.sketchUrl
        }
        // The loader stays up until SketchActions handles either the success or the failure below.
        setProcessing(true)
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The bitmap is placed before SketchActions 0 runs, so that step finds the picture
                // already in the view.
                binding.sketchView.setImageBitmap(resource)
                SketchActions(this@SketchActivity, 0).invoke()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                SketchActions(this@SketchActivity, 1).invoke()
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }

    /** The loading indicator shows while the picture or the camera is being prepared. */
    fun setProcessing(processing: Boolean) {
        binding.cameraLoading.visibility = if (processing) View.VISIBLE else View.GONE
    }

    /** Another screen took over: the camera is let go. */
    fun onNavigatedAway() {
        // Guarded so that a camera which never opened is not asked to close.
        if (binding.cameraView.isOpened) binding.cameraView.close()
    }

    fun onMoreToolChanged(active: Boolean) {
        tools.btnMoreTool.isSelected = active
        // Redraws the sketch view so the change in tool state shows at once.
        binding.sketchView.invalidate()
    }

    fun startCamera() {
        binding.cameraView.open()
    }

    /** Plays the face drawing guide in a dialog; closing or dismissing it tears the player down. */
    private fun showGuide() {
        val guide = LayoutDialogGuidesBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(guide.root)
        // Every way the dialog goes away, including back or an outside tap, ends in
        // SketchDismissListener 0.
        dialog.setOnDismissListener(SketchDismissListener(this, 0))
        guide.btnClose.setOnClickListener(CoinsClickListener(9, this, guide))
        guideDialog = dialog
        dialog.show()
        // Posted to the view's queue so it runs after show() has been handled, when the dialog's
        // views are attached.
        binding.root.post(DispatchRunnable(25, this, guide))
    }
}
