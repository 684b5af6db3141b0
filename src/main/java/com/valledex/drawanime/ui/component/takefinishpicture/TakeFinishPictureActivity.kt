package com.valledex.drawanime.ui.component.takefinishpicture

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.room.TargetFunction
import androidx.window.area.DispatchingFunction
import app.dispatch.ValueRunnable
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.valledex.drawanime.databinding.ActivityTakeFinishPictureBinding
import com.valledex.drawanime.ui.base.BaseActivity

/**
 * Photographs the finished drawing: the capture button is enabled once the camera is ready
 * (ValueRunnable 21), a capture is saved once (DispatchingFunction 24) and the success screen
 * opens on it; its answer is passed back to the sketch screen.
 */
class TakeFinishPictureActivity : BaseActivity<TakeFinishPictureViewModel, ActivityTakeFinishPictureBinding>() {

    val viewModelLazy = viewModels<TakeFinishPictureViewModel>()

    var isPictureTaken = false

    val successLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(it.resultCode)
            finish()
        }

    override fun inflateBinding() = ActivityTakeFinishPictureBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.captureButton.isEnabled = false
        // Only pictures are taken: no sound is recorded, so no microphone permission is needed.
        binding.cameraView.audio = Audio.OFF
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                runOnUiThread(ValueRunnable(this@TakeFinishPictureActivity, 21))
            }

            override fun onPictureTaken(result: PictureResult) {
                DispatchingFunction(24, this@TakeFinishPictureActivity, result).invoke()
            }
        })
        binding.captureButton.setOnClickListener { binding.cameraView.takePicture() }
        binding.btnClose.setOnClickListener { TargetFunction(this, 25).invoke() }
    }
}
