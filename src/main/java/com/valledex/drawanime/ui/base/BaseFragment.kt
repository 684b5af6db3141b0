/*
 * onCreateView inflates the binding and stores it in the lateinit field, and onViewCreated then
 * runs initView followed by observeData. Reading binding before onCreateView throws, because the
 * field is still unset.
 */
package com.valledex.drawanime.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base fragment: inflates the binding as the fragment's view, then sets up views and observers.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewBinding> : Fragment() {

    lateinit var binding: B

    /**
     * Receives only the inflater and not the container, so subclasses inflate the binding without
     * a parent.
     */
    abstract fun inflateBinding(inflater: LayoutInflater): B

    open fun initView() = Unit

    open fun observeData() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }
}
