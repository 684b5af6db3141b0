/*
 * Carries a Guide through fragment arguments. newInstance packs its title, layout flag and picture
 * ids into a Bundle, and observeData rebuilds the same Guide from that Bundle before handing it
 * on.
 */
package com.valledex.drawanime.ui.component.guide.fragment

import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.room.TargetFunction
import androidx.room.CaptureFunction
import com.valledex.drawanime.data.model.Guide
import com.valledex.drawanime.databinding.FragmentGuideDetailBinding
import com.valledex.drawanime.ui.base.BaseFragment
import com.valledex.drawanime.ui.base.BaseViewModel

/**
 * One drawing guide (arguments from newInstance), shown by CaptureFunction case 5 as a list or as pages
 * with dots. Coins opens the coins screen, back leaves the guide.
 */
class GuideDetailFragment : BaseFragment<BaseViewModel, FragmentGuideDetailBinding>() {

    override fun inflateBinding(inflater: LayoutInflater) = FragmentGuideDetailBinding.inflate(inflater)

    override fun initView() {
        binding.btnCoins.setOnClickListener { TargetFunction(this, 13).invoke() }
        binding.btnBack.setOnClickListener { TargetFunction(requireActivity(), 14).invoke() }
    }

    override fun observeData() {
        val args = requireArguments()
        // Missing arguments fall back to an empty title, the non-vertical layout and no pictures,
        // so a fragment made without newInstance builds an empty guide.
        val guide = Guide(
            args.getString("title").orEmpty(),
            args.getBoolean("vertical"),
            args.getIntArray("data")?.toList().orEmpty()
        )
        CaptureFunction(this, 5).invoke(guide)
    }

    companion object {
        fun newInstance(guide: Guide) = GuideDetailFragment().apply {
            // Arguments survive the fragment being recreated, and the id list goes in as an
            // IntArray, which a Bundle stores directly.
            arguments = bundleOf(
                "title" to guide.title,
                "vertical" to guide.verticalStyle,
                "data" to guide.data.toIntArray()
            )
        }
    }
}
