/*
 * Shows a finished drawing, lets the user copy it into the public pictures folder and suggests
 * templates. The picture comes from a temporary file when key_path_file_temp is set, else from
 * image_url. Only the file case can be saved, so Save is hidden otherwise. Saving writes through
 * MediaStore on Android 10 and later, and by file copy plus a media scan before that. Both paths
 * end in the same callback, which records savedUri on the main thread.
 */
package com.valledex.drawanime.ui.component.success

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.CaptureFunction
import androidx.window.area.DispatchingFunction
import com.bumptech.glide.Glide
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivityPictureBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.home.TemplateRepository
import com.valledex.drawanime.ui.component.home.adapter.TemplateAdapter
import com.valledex.drawanime.ui.component.sketch.MediaScanListener
import com.valledex.drawanime.ui.component.sketch.ScanResultCallback
import java.io.File

/**
 * Shows the finished drawing (key_path_file_temp, else image_url), saves it under
 * Pictures/key_directory_save and offers templates to draw next (DispatchingFunction 21).
 * Back answers 300 to the sketch screen, Done answers 400 (close it).
 */
class SuccessActivity : BaseActivity<BaseViewModel, ActivityPictureBinding>() {

    /**
     * Set by UriCallback 0 after a save succeeds; null until then.
     */
    var savedUri: Uri? = null

    override fun inflateBinding() = ActivityPictureBinding.inflate(layoutInflater)

    override fun bindListeners() {
        onBackPressedDispatcher.addCallback(this) { close(RESULT_SKETCH_AGAIN) }
        binding.btnAction.setText(R.string.ui2_save)
        binding.btnAction.setOnClickListener { save() }
        binding.btnSecond.isVisible = true
        binding.btnSecond.setText(R.string.ui2_done)
        binding.btnSecond.setOnClickListener { close(RESULT_CLOSE_SKETCH) }
    }

    override fun initData() {
        binding.tvTitle.setText(R.string.ui2_success_title)
        val file = intent.getStringExtra("key_path_file_temp")
        binding.btnAction.isVisible = file != null
        // Glide gets a File for the temp path and the raw string otherwise; with neither extra it
        // gets null.
        Glide.with(this).load(file?.let(::File) ?: intent.getStringExtra("image_url")).into(binding.imageView)
        val repository = TemplateRepository(this)
        repository.fetchTemplateData()
        val adapter = TemplateAdapter({ DispatchingFunction(21, this, it).invoke() }, {})
        // Templates of all categories merge into one row with duplicates removed: categories [a,
        // b] and [b, c] give [a, b, c]. No data gives an empty list.
        repository.homeData.observe(this) { data -> adapter.submitList(data?.categories?.flatMap { it.templates }.orEmpty().distinct()) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    private fun close(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    /** Copies the drawing into the pictures folder; its Uri reaches UriCallback 0 (CaptureFunction 9). */
    private fun save() {
        // Without the temp path there is nothing to copy, and save returns without any message.
        val source = File(intent.getStringExtra("key_path_file_temp") ?: return)
        val dir = intent.getStringExtra("key_directory_save") ?: "DrawAnime/Snapshot"
        // Named by the current time in milliseconds, so two saves get different names unless they
        // happen in the same millisecond.
        val name = "${System.currentTimeMillis()}.png"
        val onSaved = ScanResultCallback { CaptureFunction(UriCallback(this, 0), 9).invoke(it) }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // With no key_directory_save, the file goes to Pictures/DrawAnime/Snapshot.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$dir")
                // A null insert or null stream throws here. The catch below then shows the toast
                // instead of calling onSaved.
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                contentResolver.openOutputStream(uri)!!.use { out -> source.inputStream().use { it.copyTo(out) } }
                onSaved(uri)
            } else {
                @Suppress("DEPRECATION")
                val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "$dir/$name")
                // Passing true overwrites an existing file of the same name.
                source.copyTo(target, true)
                // On older versions the copied file enters the media index only after a scan.
                // MediaScanListener gets onSaved and the file's Uri. UriCallback switches to the
                // main thread itself, so the scanner's callback thread does not matter.
                MediaScannerConnection.scanFile(this, arrayOf(target.path), null, MediaScanListener(onSaved, Uri.fromFile(target)))
            }
        } catch (e: Exception) {
            Toast.makeText(this, R.string.txt_message_unable_get_pic, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val RESULT_SKETCH_AGAIN = 300
        const val RESULT_CLOSE_SKETCH = 400
    }
}
