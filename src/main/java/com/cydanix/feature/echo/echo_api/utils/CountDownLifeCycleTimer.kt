/*
 * Runs a one-second RxJava interval and hands each tick to an observer on the main thread, with a
 * lifecycle owner's destroy callback able to stop it. startCountDown first registers this object
 * as the owner's lifecycle observer, then subscribes the interval on the io scheduler. The
 * subscribed flag is set on subscription and never cleared, so each instance can start only once
 * and a later start throws. Ticks count up from 0, so the observer must work out any remaining
 * time. disposeTimer and onDestroy share the stored Disposable.
 */
package com.cydanix.feature.echo.echo_api.utils

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.daltavia.core.common.utils.lifecycle.IBaseLifeCyclePresenter
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * @Description CountDownTimer
 */
@SuppressLint("CheckResult")
class CountDownLifeCycleTimer : IBaseLifeCyclePresenter {

    /**
     * 是否订阅
     */
    private var subscribed = false

    /**
     * 定时器
     */
    private var disposable: Disposable? = null


    /**
     * The first tick arrives after one second with value 0, so after ten seconds the observer has
     * seen 0 through 9.
     */
    fun startCountDown(lifecycleOwner: LifecycleOwner, observer: Observer<Long>) {
        if (subscribed) {
            throw IllegalStateException("不可多次订阅！")
        }
        // Registering before subscribing means onDestroy can reach the disposable once the timer
        // is running.
        lifecycleOwner.lifecycle.addObserver(this)
        // The handle is kept so disposeTimer and onDestroy can stop the one-second
        // interval. Ticks reach the observer on the main thread, where it may touch views.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .doOnSubscribe {
                // This flag is never reset, not even by disposeTimer, so stopping the timer does
                // not allow a restart on the same instance.
                subscribed = true
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer::onChanged)
    }

    /**
     * 取消计时器
     */
    fun disposeTimer() {
        // If startCountDown was never called, disposable is null and both calls do nothing; a
        // timer that was already disposed is left alone.
        if (disposable?.isDisposed() != true) {
            disposable?.dispose()
        }
    }

    /**
     * The create, start, resume, pause and stop hooks only forward to the interface defaults and
     * do not touch the timer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Stops the interval so ticks no longer reach an observer whose owner is gone.
        disposeTimer()
    }
}
