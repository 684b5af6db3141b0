package com.valledex.drawanime.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.valledex.drawanime.ViewModelFactory

/**
 * Base screen: inflates the binding, shows its root, then wires listeners and loads data.
 * Subclasses declare their own view model; VM only names its type.
 */
abstract class BaseActivity<VM : ViewModel, B : ViewBinding> : AppCompatActivity() {

    lateinit var binding: B

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory(application)

    abstract fun inflateBinding(): B

    open fun bindListeners() = Unit

    open fun initData() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        bindListeners()
        initData()
    }
}
