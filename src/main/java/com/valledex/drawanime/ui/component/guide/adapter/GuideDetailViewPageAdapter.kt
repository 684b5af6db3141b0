package com.valledex.drawanime.ui.component.guide.adapter

import android.view.ViewGroup

/** A guide's step pictures as full pages of a ViewPager2. */
class GuideDetailViewPageAdapter(items: List<Int>) : GuideDetailAdapter(items) {
    override val itemHeight = ViewGroup.LayoutParams.MATCH_PARENT
}
