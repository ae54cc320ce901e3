/*
 * Lifecycle observer interface whose six default methods each log one lifecycle event.
 * @OnLifecycleEvent matches each method to its event when an implementation is added to an owner's
 * lifecycle. The owner argument is not read.
 */
package com.daltavia.core.common.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.log6.LogFacade

interface IBaseLifeCyclePresenter: LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        // javaClass is taken from the implementing instance, so the tag is the concrete class's
        // simple name, for example BaseLifeCyclePresenter rather than this interface's name.
        LogFacade.info(javaClass.simpleName, "LifecycleOwner__onCreate :: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        LogFacade.info(javaClass.simpleName, "LifecycleOwner__onDestroy ::")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        LogFacade.info(javaClass.simpleName, "LifecycleOwner__onPause ::")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        LogFacade.info(javaClass.simpleName, "LifecycleOwner__onResume ::")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        LogFacade.info(javaClass.simpleName, "LifecycleOwner__onStart :: ")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        LogFacade.info(javaClass.simpleName, "LifecycleOwner__onStop :: ")
    }
}
