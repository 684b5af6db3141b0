package com.valledex.drawanime.ui.component.sketch

import android.net.Uri

/** Hands the Uri of a scanned file on to the callback that asked for the scan. */
class ScanResultCallback(private val onScanned: (Uri) -> Any?) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        onScanned(uri)
    }
}
