/*
 * Forwards each of the six lifecycle callbacks to the matching
 * IBaseLifeCyclePresenter.LifecycleLogger method, passing itself and the owner, so every presenter
 * built on it logs each event under its own class name. The class is open, so presenters extend it
 * and add their own work; an override that skips super drops that event's log line.
 */
package cn.com.elradex.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Once added as an observer to a Lifecycle, the annotated methods run as that owner is created,
 * started, resumed, paused, stopped and destroyed.
 */
open class BaseLifeCyclePresenter : IBaseLifeCyclePresenter {

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    override fun onCreate(owner: LifecycleOwner) {
        IBaseLifeCyclePresenter.LifecycleLogger.onCreate(this, owner)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    override fun onDestroy(owner: LifecycleOwner) {
        IBaseLifeCyclePresenter.LifecycleLogger.onDestroy(this, owner)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner) {
        IBaseLifeCyclePresenter.LifecycleLogger.onPause(this, owner)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner) {
        IBaseLifeCyclePresenter.LifecycleLogger.onResume(this, owner)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner) {
        IBaseLifeCyclePresenter.LifecycleLogger.onStart(this, owner)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    override fun onStop(owner: LifecycleOwner) {
        IBaseLifeCyclePresenter.LifecycleLogger.onStop(this, owner)
    }
}
