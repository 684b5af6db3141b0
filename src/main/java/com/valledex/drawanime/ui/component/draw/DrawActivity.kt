/*
 * A single button launches the system content picker for any image type. A chosen Uri is handed,
 * together with this activity, to DispatchingFunction case 4. A cancelled pick delivers null and
 * does nothing. previewAlbumLauncher is registered here as a public launcher with an empty result
 * callback.
 */
package com.valledex.drawanime.ui.component.draw

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.window.area.DispatchingFunction
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivityPictureBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel

/** Picks a picture from the device and opens it in the album preview (DispatchingFunction 4). */
class DrawActivity : BaseActivity<BaseViewModel, ActivityPictureBinding>() {

    val previewAlbumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Registered in a field initializer, before the activity starts, as the activity result API
     * requires.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) DispatchingFunction(4, this, uri).invoke()
    }

    override fun inflateBinding() = ActivityPictureBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.btnAction.setText(R.string.ui2_pick_image)
        binding.btnAction.setOnClickListener { pickImage.launch("image/*") }
    }
}
