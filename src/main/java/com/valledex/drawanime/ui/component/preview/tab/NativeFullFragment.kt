/*
 * A full-page native ad slot among preview pages.
 */
package com.valledex.drawanime.ui.component.preview.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.room.TargetFunction
import com.zenlavo.ads.NativeItemAdsUtil
import com.zenlavo.ads.databinding.HolderLoadNativeFullPreviewBinding

class NativeFullFragment : Fragment() {

    /**
     * The root comes from the binding TargetFunction returns for this fragment; if anything else
     * comes back, the cast throws ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (TargetFunction(this, 21).invoke() as HolderLoadNativeFullPreviewBinding).root

    /**
     * The load starts each time the view is created, against the host activity, and its callback
     * ignores the outcome.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        NativeItemAdsUtil.getInstance().loadItemNative(requireActivity(), "screen_native_full_preview") { _, _ -> }
}
