/*
 * Creates the view model on the first read of viewModel by passing this component to
 * ViewModelResolver, then keeps that instance.
 */
package com.alrivio.base.component

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewModelResolver

/**
 * MVVMComponent组件
 */
abstract class MVVMComponent<VIEW, MODEL, VM : ViewModel> : ViewModelComponent<VIEW, MODEL>() {

    /**
     * PUBLICATION lets concurrent first reads each run the resolver, but only the first returned
     * instance is kept.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ViewModelResolver.createViewModel<VM>(this)
    }

    open val viewModel: VM
        get() = viewModelLazy.value
}
