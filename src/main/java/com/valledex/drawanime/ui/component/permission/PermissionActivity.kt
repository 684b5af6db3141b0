/*
 * The permission step: agreeing asks for the camera; granted, the app goes on, refused, the box
 * unchecks.
 */
package com.valledex.drawanime.ui.component.permission

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.room.TargetFunction
import app.dispatch.DispatchRunnable
import com.valledex.drawanime.databinding.ActivityFirstPermissionBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.utils.isPermissionGranted

class PermissionActivity : BaseActivity<ViewModel, ActivityFirstPermissionBinding>() {

    /**
     * Registered at construction, as the result API requires. A grant goes on through the same
     * TargetFunction call with code 20 that runs when the camera is already allowed; a refusal
     * posts the follow-up on the root view.
     */
    private val request = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) TargetFunction(this, 20).invoke() else binding.root.post(DispatchRunnable(23, this, binding))
    }

    override fun inflateBinding() = ActivityFirstPermissionBinding.inflate(layoutInflater)

    override fun bindListeners() {
        // Only a change to checked does anything, so unchecking the box never asks for the camera.
        binding.checkAgreePolicy.setOnCheckedChangeListener { _, checked ->
            if (!checked) return@setOnCheckedChangeListener
            // The current grant is checked first, so the system request is launched only when the
            // camera is not yet allowed; after a refusal, each new check launches it again.
            if (isPermissionGranted(this)) TargetFunction(this, 20).invoke() else request.launch(Manifest.permission.CAMERA)
        }
    }
}
