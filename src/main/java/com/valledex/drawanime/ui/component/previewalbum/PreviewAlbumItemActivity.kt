/*
 * One album item with a delete button; deleting asks first, then tells the album to reload.
 */
package com.valledex.drawanime.ui.component.previewalbum

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.coins.CoinsClickListener

class PreviewAlbumItemActivity : BaseActivity<ViewModel, ActivityScreenBinding>() {

    /**
     * Parsed once, on first access; it is null when item_uri is missing, in which case the delete
     * removes nothing but still reports RESULT_OK.
     */
    val itemUri: Uri? by lazy { intent.getStringExtra("item_uri")?.let(Uri::parse) }

    override fun inflateBinding() = ActivityScreenBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.btnAction.setText(R.string.delete)
        binding.btnAction.setOnClickListener {
            val dialog = AlertDialog.Builder(this)
                .setMessage(R.string.delete_confirm)
                .setPositiveButton(R.string.delete, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            // The button is fetched after show(), because getButton returns null before then.
            // Passing null to the builder and setting the listener here means the dialog does not
            // close on its own; the tap goes to CoinsClickListener with the dialog and the
            // callback.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(CoinsClickListener(14, dialog, PreviewAlbumCallback(this)))
        }
    }

    override fun initData() {
        // The title shows the raw item_type extra, and stays blank when it is absent.
        binding.tvTitle.text = intent.getStringExtra("item_type")
        binding.imageView.isVisible = true
        Glide.with(this).load(itemUri).placeholder(R.drawable.placeholder_picture).into(binding.imageView)
    }
}

class PreviewAlbumCallback(private val activity: PreviewAlbumItemActivity) : () -> Unit {
    override fun invoke() {
        // The delete runs on the calling thread, and any failure, such as a SecurityException, is
        // swallowed; the album is told to reload either way.
        activity.itemUri?.let { runCatching { activity.contentResolver.delete(it, null, null) } }
        // The result is set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
