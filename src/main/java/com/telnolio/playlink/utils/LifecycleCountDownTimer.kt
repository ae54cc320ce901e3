/*
 * Ties a TimerCallbackBridge countdown with a one-second interval to a Lifecycle. At construction
 * it starts the bridge right away if the lifecycle is at least STARTED. Otherwise it only builds
 * the bridge and marks itself stopped. onStop cancels the bridge, onStart replaces it with a fresh
 * started one using millisInFuture, and onDestroy cancels it, drops it and removes the observer.
 */
package com.telnolio.playlink.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util10.TimerCallbackBridge

/**
 *	生命周期计时刷
 */
class LifecycleCountDownTimer(

    //	生命周期
    private val lifecycle: Lifecycle,

    //	每秒回调
    val onTick: (count: Long) -> Unit,

    //	结束
    val onFinish: () -> Unit

) : DefaultLifecycleObserver {

    //	当前的时间记时器
    private var timer: TimerCallbackBridge? = null

    //	当前是否停止
    private var stopped = false

    /** Whether the timer is stopped, for the countdown bridge that forwards its ticks. */
    fun isStopped(): Boolean = stopped

    //	是否已经销毁
    var destroyed = false

    //	当前完成的间隔
    private val countDownInterval = 1000L
    /**
     * 1000 * 60 * 1 + 1000 * 30 = 90000 ms; each new bridge built by start or onStart takes the
     * value held at that moment.
     */
    var millisInFuture = 1000L * 60 * 1 + 1000L * 30

    init {
        // Observer is added before start, so a later onStart or onStop still reaches this object
        // even when start leaves it stopped.
        lifecycle.addObserver(this)
        start()
    }

    fun start() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            this.timer =
                TimerCallbackBridge(millisInFuture, this, countDownInterval)
            this.timer?.start()
        } else {
            this.timer =
                TimerCallbackBridge(millisInFuture, this, countDownInterval)
            // The bridge is built but not started here; onStart later cancels it and creates a
            // started one.
            stopped = true
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!stopped) return
        if (millisInFuture > 0 && stopped) {
            if (millisInFuture > 0) {
                stopped = false
                // The previous bridge is cancelled before replacement, so only one bridge is ever
                // left running.
                this.timer?.cancel()
                this.timer = TimerCallbackBridge(millisInFuture, this, countDownInterval).also { it.start() }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // The stopped guard makes repeated onStop calls cancel only once.
        if (!stopped) {
            stopped = true
            this.timer?.cancel()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroyed = true
        this.timer?.cancel()
        this.timer = null
        lifecycle.removeObserver(this)
    }

}
