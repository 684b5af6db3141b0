package com.valledex.drawanime.ui.component.success

import android.net.Uri
import android.widget.Toast
import com.valledex.drawanime.R

/** Kind 0: the drawing was saved under uri; the user is told and the uri kept. */
class UriCallback(private val activity: SuccessActivity, private val kind: Int) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        when (kind) {
            0 -> activity.runOnUiThread {
                activity.savedUri = uri
                Toast.makeText(activity, R.string.ui2_saved, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
