/*
 * Defines the lifecycle contract for presenters and a shared logger that records which presenter
 * saw which event. The interface extends LifecycleObserver and marks each method with
 * @OnLifecycleEvent, so an implementation added to a Lifecycle is handed the owner in the method
 * that matches the event. LifecycleLogger holds no state. Each of its methods writes one debug
 * line through LogUtil.d, tagged with the presenter's runtime class name.
 */
package cn.com.elradex.live

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.log6.LogUtil
/**
 * Implementations must supply all six methods; BaseLifeCyclePresenter does this by delegating each
 * one to LifecycleLogger.
 */
interface IBaseLifeCyclePresenter : LifecycleObserver {

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner)

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner)

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner)

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner)

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner)

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner)

    /**
     * Lifecycle Logger
     */
    object LifecycleLogger {

        // The tag comes from presenter::class, which is the runtime class rather than the
        // interface, so a subclass of BaseLifeCyclePresenter logs under its own name.
        @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
        fun onCreate(presenter: IBaseLifeCyclePresenter, owner: LifecycleOwner) {
            LogUtil.d(presenter::class.java.simpleName, "LifecycleOwner__onCreate :: ")
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
        fun onDestroy(presenter: IBaseLifeCyclePresenter, owner: LifecycleOwner) {
            LogUtil.d(presenter::class.java.simpleName, "LifecycleOwner__onDestroy ::")
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
        fun onPause(presenter: IBaseLifeCyclePresenter, owner: LifecycleOwner) {
            LogUtil.d(presenter::class.java.simpleName, "LifecycleOwner__onPause ::")
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
        fun onResume(presenter: IBaseLifeCyclePresenter, owner: LifecycleOwner) {
            LogUtil.d(presenter::class.java.simpleName, "LifecycleOwner__onResume ::")
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
        fun onStart(presenter: IBaseLifeCyclePresenter, owner: LifecycleOwner) {
            LogUtil.d(presenter::class.java.simpleName, "LifecycleOwner__onStart :: ")
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
        fun onStop(presenter: IBaseLifeCyclePresenter, owner: LifecycleOwner) {
            LogUtil.d(presenter::class.java.simpleName, "LifecycleOwner__onStop :: ")
        }
    }
}
