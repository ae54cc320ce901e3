/*
 * rootViewModel captures the first value returned by the open viewModel property and keeps
 * returning that instance, even if an override later returns another.
 */
package com.alrivio.base.component

import androidx.lifecycle.ViewModel
import app.viewmodel.holder.ViewModelHolder

/**
 * 所有需要使用MVVM ViewModel 的root组件
 *
 */
abstract class RootMVVMComponent<VIEW, MODEL, VM : ViewModel> : MVVMComponent<VIEW, MODEL, VM>(), ViewModelHolder<VM> {

    private val rootViewModelLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        viewModel
    }

    val rootViewModel: VM
        get() = rootViewModelLazy.value
}
