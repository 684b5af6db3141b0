/*
 * The generated image's aspect ratio; the pick goes back under "ratio_result_key".
 */
package com.valledex.drawanime.ui.component.generator.ratio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.TargetFunction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valledex.drawanime.data.model.RatioImage
import com.valledex.drawanime.databinding.LayoutListBinding
import com.valledex.drawanime.ui.component.generator.ResultListener
import com.valledex.drawanime.ui.component.generator.ratio.adapter.RatioAdapter
import kotlinx.coroutines.flow.MutableStateFlow

class RatioBottomSheet : BottomSheetDialogFragment() {

    /**
     * Created lazily; the view model is first built when onViewCreated reads its value.
     */
    @JvmField
    val `viewModel$delegate`: Lazy<RatioViewModel> = viewModels<RatioViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutListBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast holds only if the list layout's root view is the RecyclerView.
        val list = view as RecyclerView
        val adapter = TargetFunction(this, 11).invoke() as RatioAdapter
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        val viewModel = `viewModel$delegate`.value
        // The ratio list is submitted once from the flow's current value; later changes to ratios
        // are not collected here.
        adapter.submitList(viewModel.ratios.value)
        // LiveData replays only a value it already holds, so this fires once a ratio is set. It
        // then sends the ratio back under ratio_result_key and closes the sheet.
        viewModel.selectedRatio.observe(viewLifecycleOwner) {
            setFragmentResult("ratio_result_key", bundleOf(ResultListener.KEY_RATIO to it.ratio))
            dismiss()
        }
    }
}

class RatioViewModel : ViewModel() {

    /**
     * Five fixed ratios, with 1:1 marked selected at the start.
     */
    val ratios = MutableStateFlow(listOf("1:1", "3:4", "4:3", "9:16", "16:9").map { RatioImage(it, it == "1:1") })
    /**
     * Empty until a ratio is chosen.
     */
    val selectedRatio = MutableLiveData<RatioImage>()
}
