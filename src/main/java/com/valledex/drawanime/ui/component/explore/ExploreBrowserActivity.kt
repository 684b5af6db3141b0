/*
 * Opens an image search for the title passed in the intent inside a WebView. On a long press it
 * asks the WebView's hit test whether an image was under the finger before handing that image's
 * address on.
 */
package com.valledex.drawanime.ui.component.explore

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dispatch.DispatchRunnable
import com.valledex.drawanime.databinding.ActivityExploreBrowserBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel

/**
 * Browses image results for title_search; a long press on an image picks it, and its address goes
 * through DispatchRunnable 19 to the select mode screen.
 */
class ExploreBrowserActivity : BaseActivity<BaseViewModel, ActivityExploreBrowserBinding>() {

    override fun inflateBinding() = ActivityExploreBrowserBinding.inflate(layoutInflater)

    override fun bindListeners() {
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.setOnLongClickListener {
            val hit = binding.webView.hitTestResult
            val url = hit.extra
            val isImage = hit.type == WebView.HitTestResult.IMAGE_TYPE ||
                hit.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            if (isImage && url != null) DispatchRunnable(19, this, url).run()
            // Returning false for non-image hits leaves the long press unconsumed, so the
            // WebView's own handling still runs.
            isImage
        }
    }

    override fun initData() {
        val title = intent.getStringExtra("title_search").orEmpty()
        binding.tvTitle.text = title
        binding.webView.loadUrl(SEARCH_URL + Uri.encode(title))
    }

    companion object {
        const val SEARCH_URL = "https://www.google.com/search?tbm=isch&q="
    }
}
