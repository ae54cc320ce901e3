/*
 * Builds a lazily created ViewModel for a CommonComponent from the given store producer, with a
 * factory that defaults to NewInstanceFactory.
 */
package app.viewmodel2

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.alrivio.base.component.CommonComponent
import kotlin.reflect.KClass

@MainThread
fun <VM : ViewModel> CommonComponent.viewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // With no factory producer, ViewModelFactoryProvider yields a NewInstanceFactory, which needs
    // the ViewModel class to have a no-argument constructor.
    val factoryPromise = factoryProducer ?: ViewModelFactoryProvider // Default Factory Provider
    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}
