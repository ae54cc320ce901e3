/*
 * Counts wall-clock time while the owner is resumed and reports the running total to onTick once
 * per interval. onResume launches a coroutine in the owner's lifecycleScope. onPause cancels it
 * and adds the span since startTime to accumulatedTime, so each pause keeps what was counted
 * before. stop ends the count for good by setting destroyed and detaching the observer, after
 * which start, onResume and onPause do nothing.
 */
package com.telnolio.playlink.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AutoLifecycleTimer(

    //	生命周期拥有者
    private val owner: LifecycleOwner,
    //	回调的间隔时间
    private val intervalMillis: Long = 1000L,
    //	每个间隔的回调
    private val onTick: ((Long) -> Unit)? = null
) : DefaultLifecycleObserver {

    init {
        // Registered at construction, so the owner's onResume starts the count without an explicit
        // start call.
        owner.lifecycle.addObserver(this)
    }

    //	当前的任务
    private var job: Job? = null

    //	开始之后的记时
    private var startTime: Long = 0
    //	积累的时间
    private var accumulatedTime: Long = 0
    //	关闭
    private var destroyed = false

    fun start() {
        // Prevents a second loop while one is running, and stops any restart after stop.
        if (job != null || destroyed) return
        startTime = System.currentTimeMillis()
        job = owner.lifecycleScope.launch {
            while (isActive) {
                val now = System.currentTimeMillis()
                // Example: counted 5000 ms, paused, resumed at 8000, tick at 9000 gives 9000 -
                // 8000 + 5000 = 6000.
                val currentTime = (now - startTime + accumulatedTime)
                try {
                    onTick?.invoke(currentTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                delay(intervalMillis)
            }
        }
    }

    fun stop() {
        val wasRunning = job != null
        job?.cancel()
        job = null
        //	暂停时已经累计过，不再重复累计
        if (wasRunning) {
            val now = System.currentTimeMillis()
            accumulatedTime += now - startTime
        }
        destroyed = true
        owner.lifecycle.removeObserver(this)
    }

    //	获得一共消耗的时间
    val elapsedTime: Long
        get() {
            val now = System.currentTimeMillis()
            // The live span counts only while a job exists, so the value holds steady during a
            // pause.
            return accumulatedTime + if (job != null) (now - startTime) else 0L
        }

    //	当前是否在执行
    val isRunning get() = job != null

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (destroyed) return
        start()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (destroyed) return
        // Mirrors stop without setting destroyed, so the next onResume can continue the count.
        job?.cancel()
        job = null
        val now = System.currentTimeMillis()
        accumulatedTime += now - startTime
    }
}
