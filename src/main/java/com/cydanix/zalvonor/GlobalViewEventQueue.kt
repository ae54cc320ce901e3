/*
 * Delivers global popup events to the event bus one at a time, pausing after each one for a time
 * set by the event type. post hands each event to a single-thread executor, which puts it into a
 * five-slot blocking queue, and starts the worker thread if none exists. The worker takes events,
 * posts them on the main thread and sleeps. stop clears the worker, and a later post starts a new
 * one.
 */
package com.cydanix.zalvonor

import app.event.bus.BaseEvent
import app.event.bus.EventBusProxy
import app.event2.EffectDialogEvent
import app.event2.PairCountEvent
import app.event2.RoomPairEvent
import app.event2.RoomPopupEvent
import app.task3.Threads
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 全局浮窗事件队列
 * 事件依次分发，按事件类型间隔一段时间再分发下一个，可停止
 */
object GlobalViewEventQueue {

    // 事件队列
    val eventQueue: ArrayBlockingQueue<BaseEvent> = ArrayBlockingQueue<BaseEvent>(5)

    // 线程池（单线程，任务队列大小20）
    private val executor: ThreadPoolExecutor
    private val threadCounter = AtomicInteger(0)

    /**
     * 独立工作线程
     */
    @Volatile
    var workerThread: Thread? = null

    /**
     * 是否运行中
     */
    @Volatile
    var running: Boolean = false

    fun newWorkerThread(r: Runnable): Thread {
        return Thread(
            r,
            "TOP_GLOBAL_VIEW#" + this.threadCounter.getAndIncrement()
        )
    }

    init {
        // When the 20-task queue is full, DiscardPolicy silently drops new posts.
        this.executor = ThreadPoolExecutor(
            1,
            1,
            5,
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(20),
            ThreadFactory { r: Runnable -> GlobalViewEventQueue.newWorkerThread(r) },
            ThreadPoolExecutor.DiscardPolicy()
        )
        // The idle executor thread ends after 5 seconds, and the factory names its replacement
        // with the next counter value.
        this.executor.allowCoreThreadTimeOut(true)
    }

    @Synchronized
    fun start2() {
        running = true
        workerThread = Thread {
            run {
                runQueueLoop()
            }
        }
        workerThread!!.start()
    }

    fun runQueueLoop() {
        // The identity check makes a thread replaced by stop and a restart exit, even if running
        // is true again.
        while (running && workerThread === Thread.currentThread()) {
            try {
                // 阻塞取事件
                val event = eventQueue.take()
                Threads.runOnMainDelayed {
                    if (event != null) {
                        dispatchEvent(event)
                    }
                }
                // Popup and effect events wait their own duration, a room pair waits 9000 ms, a
                // pair count 7000 ms and any other event 5000 ms.
                val sleepMs = if (event is RoomPopupEvent) {
                    event.duration
                } else if (event is EffectDialogEvent) {
                    event.duration
                } else if (event is RoomPairEvent) {
                    (7000 + 2000).toLong()
                } else if (event is PairCountEvent) {
                    5000 + 2000.toLong()
                } else {
                    5000.toLong()
                }
                Thread.sleep(sleepMs)
            } catch (e: Exception) {
                // An interrupt from stop ends up here, and the loop condition then fails.
                e.printStackTrace()
            }
        }
    }

    /** 分发事件 */
    private fun dispatchEvent(event: BaseEvent?) {
        event?.let { EventBusProxy.post(it) }
    }

    /**
     * 对外接口：发射事件
     */
    fun post(event: BaseEvent) {
        executor.execute { enqueueEvent(event) }
        synchronized(this) {
            if (workerThread == null) {
                start2()
            }
        }
    }

    /**
     * 停止队列
     */
    @Synchronized
    fun stop() {
        try {
            running = false
            if (workerThread != null) {
                workerThread!!.interrupt() // 中断阻塞的 take
            }
        } catch (e: Exception) {
        } finally {
            workerThread = null
        }
    }

    fun enqueueEvent(event: BaseEvent) {
        // put blocks the executor thread while all five slots are full, so later posts wait in the
        // executor queue.
        eventQueue.put(event)
    }
}
