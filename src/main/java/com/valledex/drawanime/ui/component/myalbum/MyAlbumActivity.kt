/*
 * The album: pictures and videos saved under a DrawAnime folder of the media store, newest first.
 */
package com.valledex.drawanime.ui.component.myalbum

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.window.area.DispatchingFunction
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.MyAlbumItem
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.databinding.ItemCardBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.home.adapter.CardAdapter
import com.valledex.drawanime.ui.component.home.adapter.show
import com.zenlavo.ads.NativeItemAdsUtil

class MyAlbumActivity : BaseActivity<ViewModel, ActivityScreenBinding>() {

    /**
     * Built when the activity is constructed; the lambda captures the activity and only runs
     * later, on a tapped item.
     */
    private val adapter = AlbumAdapter { DispatchingFunction(17, this, it).invoke() }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; a RESULT_OK result reloads the whole list through initData.
     */
    val previewAlbumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) initData()
    }

    override fun inflateBinding() = ActivityScreenBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.tvTitle.setText(R.string.my_album)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        binding.btnAction.isVisible = false
        // The load callback ignores both of its arguments, so nothing on this screen waits on the
        // ad.
        NativeItemAdsUtil.getInstance().loadItemNative(this, "screen_my_album") { _, _ -> }
    }

    override fun initData() {
        // Offset 0 with Int.MAX_VALUE as the limit reads every matching row in one pass, on the
        // calling thread.
        adapter.submitList(loadAlbumPage(this, 0, Int.MAX_VALUE))
    }
}

class AlbumAdapter(private val onItemClick: (MyAlbumItem) -> Unit) : CardAdapter<MyAlbumItem>() {

    override fun bind(binding: ItemCardBinding, item: MyAlbumItem, position: Int) {
        // Passes no title, only the content uri, for images and videos alike.
        binding.show(null, item.uri)
        binding.root.setOnClickListener { onItemClick(item) }
    }
}

/**
 * Returns up to limit items, starting at row offset of the newest-first query. Any failure is
 * swallowed and returns the items read so far, possibly none. Example: with offset 20, limit 10
 * and 25 matches, positions 20 to 24 are read and 5 items come back.
 */
fun loadAlbumPage(context: Context, offset: Int, limit: Int): List<MyAlbumItem> {
    val files = MediaStore.Files.getContentUri("external")
    // RELATIVE_PATH exists from API 29. The pattern matches the folder name anywhere in the path,
    // so a nested path such as Pictures/DrawAnime/x matches too.
    val selection = "${FileColumns.RELATIVE_PATH} LIKE ? AND ${FileColumns.MEDIA_TYPE} IN (?, ?)"
    // The order matters: the first argument fills the LIKE placeholder, and the next two fill the
    // IN list.
    val args = arrayOf("%DrawAnime%", "${FileColumns.MEDIA_TYPE_IMAGE}", "${FileColumns.MEDIA_TYPE_VIDEO}")
    val items = ArrayList<MyAlbumItem>()
    runCatching {
        context.contentResolver.query(
            files, arrayOf(FileColumns._ID, FileColumns.MEDIA_TYPE), selection, args, "${FileColumns.DATE_ADDED} DESC"
        )?.use {
            // The loop stops at limit or when moveToPosition fails past the last row; reading
            // position offset + items.size keeps the position and the count in step.
            while (items.size < limit && it.moveToPosition(offset + items.size)) {
                // Column 1 is MEDIA_TYPE; anything other than video, which given the selection can
                // only be an image, becomes IMAGE.
                val type = if (it.getInt(1) == FileColumns.MEDIA_TYPE_VIDEO) MyAlbumItem.FileType.VIDEO else MyAlbumItem.FileType.IMAGE
                // Column 0 is _ID, appended to the same external files uri that was queried.
                items += MyAlbumItem(ContentUris.withAppendedId(files, it.getLong(0)), type)
            }
        }
    }
    return items
}
