/*
 * Gets its binding from TargetFunction 24 and returns no view when that is null. Otherwise it
 * writes the amount and makes both buttons plain dismissals.
 */
package com.valledex.drawanime.ui.component.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.room.TargetFunction
import com.valledex.drawanime.databinding.DialogGetCoinsSuccessfullyBinding

/** Tells the user how many coins they got (argument "coins"); either button closes it. */
class SuccessCoinsDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = TargetFunction(this, 24).invoke() as DialogGetCoinsSuccessfullyBinding? ?: return null
        // With no arguments or no "coins" key, the text is "+0"; 50 coins show "+50".
        binding.tvCoinsAmount.text = "+${arguments?.getInt("coins") ?: 0}"
        binding.imgClose.setOnClickListener { dismiss() }
        binding.viewWatchDouble.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        fun newInstance(coins: Int) = SuccessCoinsDialog().apply { arguments = bundleOf("coins" to coins) }
    }
}
