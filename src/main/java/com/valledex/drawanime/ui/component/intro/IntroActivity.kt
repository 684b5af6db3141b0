/*
 * The intro, and what its variants share: the pages, the ready wait and leaving forward.
 */
package com.valledex.drawanime.ui.component.intro

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.ValueRunnable
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.intro.IntroCase3
import com.valledex.drawanime.databinding.ActivityIntroBinding
import com.valledex.drawanime.databinding.ItemCardBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.choose_category.ChooseCategoryActivity
import com.valledex.drawanime.ui.component.home.adapter.CardAdapter
import com.valledex.drawanime.ui.component.home.adapter.show
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.NativeItemAdsUtil

class IntroActivity : BaseActivity<ViewModel, ActivityIntroBinding>() {

    override fun inflateBinding() = ActivityIntroBinding.inflate(layoutInflater)

    /**
     * The shared intro setup runs with a ValueRunnable for this activity as the ready step.
     */
    override fun initData() = startIntro(binding.viewPager, binding.nextButton, binding.loadingView, ValueRunnable(this, 15))
}

class IntroPagesAdapter : CardAdapter<String>() {
    /**
     * ViewPager2 requires pages that fill it, so every card is set to match the parent in both
     * directions (-1).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        super.onCreateViewHolder(parent, viewType).apply { itemView.layoutParams = ViewGroup.LayoutParams(-1, -1) }

    /**
     * Each page shows its text over the placeholder picture.
     */
    override fun bind(binding: ItemCardBinding, item: String, position: Int) = binding.show(item, R.drawable.placeholder_picture)
}

fun ViewPager2.showIntroPages() {
    // Only as many strings are taken as IntroCase3 has entries, which keeps the page count in step
    // with the last-page check in startIntro.
    adapter = IntroPagesAdapter().apply { submitList(resources.getStringArray(R.array.intro_pages).take(IntroCase3.entries.size)) }
}

/**
 * The first and fifth variants: pages shown, the intro native ad preloaded, swiping and next wait
 * for ready, next pages on.
 */
fun BaseActivity<*, *>.startIntro(pager: ViewPager2, next: TextView, loading: View, ready: Runnable) {
    pager.showIntroPages()
    NativeItemAdsUtil.getInstance().preloadIntroNative(this, true) { _, _ -> }
    // Swiping stays off, and next stays hidden and disabled while loading shows, until the ready
    // step changes them.
    pager.isUserInputEnabled = false
    next.visibility = View.INVISIBLE
    next.isEnabled = false
    loading.visibility = View.VISIBLE
    next.setOnClickListener {
        // For example, with three entries, pages 0 and 1 advance and page 2 finishes the intro.
        if (pager.currentItem < IntroCase3.entries.size - 1) pager.currentItem += 1 else finishIntro()
    }
    // Posting ready makes it run after the pager has been attached and laid out.
    pager.post(ready)
}

fun Activity.finishIntro() {
    // The intro-done flag is saved before leaving.
    AppPreferences.putValue(true, "set_intro_ok")
    startActivity(Intent(this, ChooseCategoryActivity::class.java))
    // Finishing keeps the back button from returning to the intro.
    finish()
}
