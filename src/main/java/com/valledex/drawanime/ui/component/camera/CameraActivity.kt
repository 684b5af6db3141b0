package com.valledex.drawanime.ui.component.camera

import android.net.Uri
import androidx.activity.addCallback
import androidx.room.TargetFunction
import androidx.room.CaptureFunction
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.valledex.drawanime.databinding.ActivityCameraBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel
import java.io.File

/**
 * Takes a photo: the picture is written to the cache and its Uri goes on through CaptureFunction case 3,
 * which returns it as image_url for action_take_photo or opens the sketch screen on it.
 */
class CameraActivity : BaseActivity<BaseViewModel, ActivityCameraBinding>() {

    override fun inflateBinding() = ActivityCameraBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                result.toFile(File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")) { file ->
                    if (file != null) CaptureFunction(this@CameraActivity, 3).invoke(Uri.fromFile(file))
                }
            }
        })
        binding.btnCapture.setOnClickListener { binding.cameraView.takePicture() }
        onBackPressedDispatcher.addCallback(this) { TargetFunction(this@CameraActivity, 6).invoke() }
    }
}
