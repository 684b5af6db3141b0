package com.zenlavo.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup

/** Shows a native ad for screen in this container; a container outside any activity is hidden. */
fun ViewGroup.loadNativeAd(screen: String) {
    val activity = context.findActivity()
    if (activity == null) {
        visibility = View.GONE
        return
    }
    NativeAdsUtil.getInstance().showNativeAd(activity, this, screen) {}
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
