/*
 * Plays gift animations. show() sends ordinary gifts through a background executor into a blocking
 * queue, and a dedicated consumer thread plays them one at a time. Rose-type sends skip the queue
 * and reuse one lazily created effect. For each queued send, the consumer builds an effect by
 * type, attaches it on the main thread, routes mic-position queries to the calculator set through
 * setListener, and blocks in showEffectSync before taking the next send. cancel() clears the
 * queue, ends the loop and interrupts the thread.
 */
package com.daltavia.business.gift.api.ui

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.gift.MicPositionInfo
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.business.gift.common.bean.EffectGiftSameBean
import com.daltavia.business.gift.effect.view.GiftBaseEffect
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
import app.config6.ConfigManager
import app.gift.effect.GiftEffectManager
import app.gift.effect2.GiftEffectFactory
import app.gift.util.GiftExecutor
import app.gift4.MicPositionCalculator
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.log6.LogFacade
import giftlog.logger
import app.task3.Threads
import gift.apm.GiftApmReporter

class GiftEffectPresenter(
    private val view: GiftEffectView,
    private val factory: GiftEffectFactory
) : EffectPresenter {

    private var currentEffect: GiftBaseEffect? = null
    private var roseEffect: GiftBaseEffect? = null
    private val tag: String = "GiftEffectPresenter"
    /**
     * Assigned once in init, either priority-ordered or FIFO, based on remote config.
     */
    private var queue: BlockingQueue<GiftSend>
    /**
     * Written by cancel() and start() on the caller's thread and read by the consumer loop, so it
     * must be volatile.
     */
    @Volatile
    private var running = false
    private var thread: Thread? = null
    private var currentSend: GiftSend? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: MicPositionCalculator? = null
    /**
     * 20 * 1000 = 20000 ms is the limit passed to showEffectSync for queued effects, while rose
     * effects use their own duration.
     */
    private val effectDurationMillis = TimeUnit.SECONDS.toMillis(20)

    private var statusText: String = ""

    init {
        // A missing config or a null field at any level makes this false, which selects FIFO
        // order.
        val usePriority = (ConfigManager.activeConfigRef.get() as AppConfiguration?)?.tt_gift_config?.gift_effect_priority_config?.switch_on == true
        queue = if (usePriority) {
            LogFacade.info(tag, "use PriorityBlockingQueue")
            // For a PriorityBlockingQueue, 5000 is only the initial capacity, so the queue grows
            // without bound and orders elements by their natural ordering.
            PriorityBlockingQueue<GiftSend>(5000)
        } else {
            LogFacade.info(tag, "use ArrayBlockingQueue")
            // This queue is hard-capped at 5000, so put() blocks once it is full.
            ArrayBlockingQueue<GiftSend>(5000)
        }
        running = true
    }

    /**
     * take() blocks until a send arrives, and realShow() runs synchronously, so at most one queued
     * effect plays at a time.
     */
    private fun consumeQueue() {
        while (running) {
            try {
                currentSend = queue.take()
                logger.i(
                    tag,
                    "mQueue::Test::take:id=${currentSend?.gift?.id},name=${currentSend?.gift?.name},price=${currentSend?.gift?.price},"
                )
                logger.i(tag, "mTaskRunnable:: run mQueueCount=${queue.size}")
                realShow(currentSend)
            } catch (e: InterruptedException) {
                logger.e(tag, "mTaskRunnable:: InterruptedException, isRun = $running")
                // cancel() sets running to false before interrupting, so a deliberate stop is not
                // reported and the loop then exits. An interrupt while running is still true is
                // reported, and the loop keeps consuming.
                if (running) {
                    GiftApmReporter.reportGiftEffect(
                        path = "/gift/effect/error",
                        ts = currentTimestamp(),
                        giftSend = currentSend,
                        error = "mTaskRunnable:: InterruptedException,detail=$e",
                        eventTag = tag
                    )
                }
            }
        }
    }

    override val effectQueueSize: Int
        get() = queue.size

    override fun cancel() {
        // The size is read before clear(), so a report is sent only when pending sends are
        // discarded.
        if (queue.size > 0) {
            GiftApmReporter.reportGiftEffect(
                path = "/gift/effect/cancel",
                currentGiftSend = currentSend,
                queueSize = "${queue.size}"
            )
        }
        queue.clear()
        currentEffect?.stopEffect()
        view.effectContainer?.removeAllViews()
        // This must come before interrupt() so the consumer's catch block sees false.
        running = false
        thread?.interrupt()
        // Drops anything still pending on this presenter's main handler.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun setListener(listener: MicPositionCalculator) {
        this.listener = listener
    }

    override fun start() {
        GiftEffectFactory.clearCache()
        logger.i(tag, "start")
        running = true
        // Every call spawns a new consumer thread.
        thread = Thread(::consumeQueue, "gift_effect_thread").apply { start() }
        logger.i(tag, "mThread == null ${thread == null}")
    }

    override fun <T : GiftSend> show(giftSend: T) {
        if (giftSend == null) {
            return
        }

        logger.i(tag, "showEffect:: show ${giftSend.type?.name}")
        if (giftSend.type == GiftSend.GiftSendType.ROSE_PK_SCORE || giftSend.type == GiftSend.GiftSendType.ROSE) {
            // The rose effect is created and added to its container once, and later rose sends
            // reuse the same instance.
            if (roseEffect == null) {
                roseEffect = GiftEffectFactory.createEffect(view.effectContainer?.context, giftSend.type)
                Threads.runOnMainDelayed {
                    view.roseEffectContainer?.run {
                        addView(roseEffect)
                    }
                }
            }
            logger.i(
                tag,
                "ROSE::showEffect:: show ${giftSend.type?.name},mRoseEffect?.isShow()=${roseEffect?.isShow()}"
            )
            GiftExecutor.runAsync {
                roseEffect?.setData(giftSend)
                val sameBean = giftSend as? EffectGiftSameBean
                // Falls back to 5000 ms when the send is not an EffectGiftSameBean or has no
                // duration.
                roseEffect?.showEffectSync(sameBean?.duration?:5000)
            }
        } else {
            // put() runs on the executor, so a full bounded queue blocks an executor thread rather
            // than the caller.
            GiftExecutor.runAsync {
                logger.i(tag, "showEffect:: put data")
                giftSend.addQueueTimeStamp = SystemClock.elapsedRealtime()
                queue.put(giftSend)
                logger.i(
                    tag,
                    "mQueue::Test::put:id=${currentSend?.gift?.id},name=${currentSend?.gift?.name},price=${currentSend?.gift?.price}"
                )
                GiftApmReporter.reportGiftEffect(
                    path = "/gift/effect/addQueue",
                    ts = currentTimestamp(),
                    giftSend = giftSend
                )
            }
        }

        // The consumer starts lazily on the first show() when start() has not been called.
        if (thread == null) {
            start()
        }
    }

    /**
     * Runs on the consumer thread and creates a fresh effect for every send. A null send or type
     * leaves currentEffect null, so the effect calls are skipped but the show and stop reports are
     * still sent.
     */
    private fun realShow(giftSend: GiftSend?) {
        val type: GiftSend.GiftSendType? = giftSend?.type
        currentEffect = if (giftSend != null && type != null) {
            GiftEffectFactory.createEffect(view.effectContainer?.context, type)
        } else {
            null
        }

        logInfo(
            tag, "realShow::id = ${giftSend?.gift?.id}, type= ${type?.name},view=" +
                "${currentEffect?.javaClass?.simpleName},context=${view.effectContainer?.context}"
        )

        // Attaching to the view is posted to the main thread, while this thread continues straight
        // on to setData and showEffectSync, so setData runs once on each thread.
        currentEffect?.run {
            Threads.runOnMainDelayed {
                view.effectContainer?.run {
                    removeAllViews()
                    addView(currentEffect)
                }
                currentEffect?.setData(giftSend)
            }
        }

        // The wrapper reads the presenter's listener at query time, so a calculator set after the
        // effect was created is still used.
        currentEffect?.setListener(object : MicPositionCalculator {
            override fun getMicPosition(member: Member?): PointF? = listener?.getMicPosition(member)
            override fun getMicPositionInfos(mMemberList: List<Member>?): List<MicPositionInfo>? =
                listener?.getMicPositionInfos(mMemberList)

            override fun reset() {
                super.reset()
            }

            override fun getPositions(receiver: List<Member>?): List<PointF>? =
                listener?.getPositions(receiver)

            override fun release() {
                listener?.release()
            }
        })

        GiftEffectManager.resolveJsonProperties(giftSend)
        // 进入动效
        GiftApmReporter.reportGiftEffect(
            path = "/gift/effect/show",
            ts = currentTimestamp(),
            giftSend = giftSend
        )

        currentEffect?.setData(giftSend)
        // Blocks the consumer until the effect ends or the 20000 ms limit passes, which is what
        // keeps queued effects sequential.
        currentEffect?.showEffectSync(effectDurationMillis)
        GiftApmReporter.reportGiftEffect(
            path = "/gift/effect/stop",
            ts = currentTimestamp(),
            giftSend = giftSend
        )
        logInfo(tag, "realShow::id = ${giftSend?.gift?.id}, stop effect")
    }

    private fun currentTimestamp(): String = System.currentTimeMillis().toString()

    private fun logInfo(tag: String, message: String) {
        // When no LogWriter service is registered, the message is silently dropped.
        val logWriter = LogManager.getService(LogWriter::class.java)
        logWriter?.i(tag, message)
    }
}
