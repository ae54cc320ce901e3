/*
 * MutableLiveData with a change counter that lets observers skip the value already held when they
 * register. setValue bumps version after dispatching. observeVersioned wraps the observer in a
 * WrapObserver that counts its own callbacks.
 */
package com.daltavia.core.common.utils.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.log6.LogFacade

open class WrapLivedata<T> : MutableLiveData<T>() {

    @Volatile
    var version = START_VERSION
        private set

    fun observeVersioned(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : WrapObserver<T>() {
           override fun onChanged(t: T) {
               LogFacade.info(LifecycleEventBus.TAG, "${hashCode()},mLastVersion:${this@WrapLivedata.version},version:$version")


               // Passed on if no value had been set before this dispatch or if this wrapper was
               // called before. For example, a value set before observing leaves version at 0, so
               // the first replayed callback is dropped and later ones pass. The first value ever
               // set is dispatched while version is still -1, so it gets through.
               if (this@WrapLivedata.version <= ISUNVISIBLE || version != ISUNVISIBLE) {
                   observer.onChanged(t)
               }
               version++

           }
       })
    }

    open fun observeSelectively(z: Boolean, owner: LifecycleOwner, observer: Observer<in T>) {
        if (!z) {
            observeVersioned(owner, observer)
        } else {
            super.observe(owner, observer)
        }
    }

    /** observeSelectively under the name most callers use. */
    fun observe(z: Boolean, owner: LifecycleOwner, observer: Observer<in T>) = observeSelectively(z, owner, observer)

    override fun setValue(t: T) {
        super.setValue(t)
        // 无论事件通没通都可以+1
        version++
    }
}
