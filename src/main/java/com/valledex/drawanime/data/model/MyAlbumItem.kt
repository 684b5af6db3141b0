/*
 * A saved picture or video in the user's album; fileType's name travels as the "item_type" extra.
 */
package com.valledex.drawanime.data.model

import android.net.Uri

data class MyAlbumItem(val uri: Uri, val fileType: FileType) {
    enum class FileType { IMAGE, VIDEO }
}
