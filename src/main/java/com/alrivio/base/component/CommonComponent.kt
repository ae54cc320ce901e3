/*
 * Turns the component into an AndroidX LifecycleOwner and ViewModelStoreOwner, backed by its own
 * registry and view model store. The tree callbacks are mapped onto lifecycle events: onDetach
 * raises ON_START, onExit raises ON_RESUME, onEnter raises ON_PAUSE and onRefresh raises ON_STOP.
 * createLifecycle and destroyLifecycle bracket these with ON_CREATE and ON_DESTROY. Coroutine work
 * goes through getLifecycleScope, which defaults to the lifecycle's own scope.
 */
package com.alrivio.base.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import app.component.BaseComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class CommonComponent : BaseComponent(), ViewModelStoreOwner, LifecycleOwner {

    /**
     * Each component has its own store, and destroyLifecycle clears it, which calls onCleared on
     * every stored view model.
     */
    private val store: ViewModelStore = ViewModelStore()

    final override fun getViewModelStore(): ViewModelStore = store

    final override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Must stay above defaultLifecycleScope. That initializer reads lifecycle, which returns this
     * registry, and the registry would still be null if declared later.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * This is read once at construction, so a subclass override of getLifecycleScope does not
     * change this default.
     */
    private val defaultLifecycleScope: CoroutineScope = lifecycle.coroutineScope

    /**
     * The scope the components launch in: whatever getLifecycleScope returns.
     */
    val lifecycleScope: CoroutineScope
        /**
         * JvmName is required because the default getter name would clash on the JVM with the open
         * getLifecycleScope function.
         */
        @JvmName("currentLifecycleScope") get() = getLifecycleScope()

    open fun createLifecycle() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    open fun destroyLifecycle() {
        viewModelStore.clear()
        // An override of getLifecycleScope must return a scope that has a Job, since cancel throws
        // otherwise.
        getLifecycleScope().cancel()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onEnter() {
        super.onEnter()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onExit() {
        super.onExit()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onRefresh() {
        super.onRefresh()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onDetach() {
        super.onDetach()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    open fun getLifecycleScope(): CoroutineScope {
        return defaultLifecycleScope
    }
}
