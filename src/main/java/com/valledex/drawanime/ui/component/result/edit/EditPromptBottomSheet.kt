/*
 * Keeps the prompt in EditPromptViewModel, so it survives configuration changes. The text field
 * and that LiveData stay in step both ways: typing writes the value, and the observer writes the
 * field only when the two differ. The styles list and the character count are driven by observers
 * tied to the view's lifecycle, so they stop when the view is destroyed.
 */
package com.valledex.drawanime.ui.component.result.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.TargetFunction
import androidx.room.CaptureFunction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valledex.drawanime.databinding.BottomSheetEditPromptBinding
import com.valledex.drawanime.ui.component.result.edit.adapter.EditPromptAdapter

/**
 * Edits a prompt (argument "prompt"): a style tap sets it, the character count follows the field,
 * and Save reports it as fragment result "edit_prompt" (key "prompt").
 */
class EditPromptBottomSheet : BottomSheetDialogFragment() {

    @JvmField
    val `viewModel$delegate` = viewModels<EditPromptViewModel>()

    /**
     * Created on first access to value, which happens when the list is set up in onViewCreated.
     */
    @JvmField
    val adapter = lazy { TargetFunction(this, 22).invoke() as EditPromptAdapter }

    val viewModel: EditPromptViewModel get() = `viewModel$delegate`.value

    private lateinit var binding: BottomSheetEditPromptBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetEditPromptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs only on first creation. After a rotation the ViewModel already holds the edited
        // text, and loading the argument again would throw those edits away.
        if (savedInstanceState == null) viewModel.prompt.value = arguments?.getString("prompt").orEmpty()
        binding.rvStyles.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvStyles.adapter = adapter.value
        val showStyles = CaptureFunction(this, 6)
        viewModel.styles.observe(viewLifecycleOwner) { showStyles.invoke(it) }
        val countChars = CaptureFunction(binding, 7)
        viewModel.prompt.observe(viewLifecycleOwner) {
            // Without this check, each keystroke would come back here through doAfterTextChanged
            // and reset the field, moving the cursor and writing the same value again.
            if (binding.edtPrompt.text.toString() != it) binding.edtPrompt.setText(it)
            countChars.invoke(it)
        }
        binding.edtPrompt.doAfterTextChanged { viewModel.prompt.value = it.toString() }
        binding.btnSave.setOnClickListener {
            // The result is set before dismiss(), so the fragment manager delivers it to the
            // listener for "edit_prompt" while this sheet closes.
            setFragmentResult("edit_prompt", bundleOf("prompt" to viewModel.prompt.value))
            dismiss()
        }
    }

    companion object {
        fun newInstance(prompt: String) = EditPromptBottomSheet().apply { arguments = bundleOf("prompt" to prompt) }
    }
}
