/*
 * Base FrameLayout for gift effect views that are shown and hidden on request and that report
 * these changes to a MicPositionCalculator listener. showEffect and stopEffect toggle visibility
 * and the hasShow flag. showEffectSync lets a worker thread post the show, then block on lock
 * until stopEffect notifies it or the wait times out. mCount tracks how many callers are waiting,
 * so only the last one to finish posts stopEffect.
 */
package com.daltavia.business.gift.effect.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.WorkerThread
import app.gift4.MicPositionCalculator
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.res.values.GiftConfig
import app.task3.Threads
import com.cydanix.core.common.data.gift.GiftSend
import java.util.concurrent.atomic.AtomicInteger

/**
 * 礼物特效View的基类
 */
abstract class GiftBaseEffect : FrameLayout {
    private val TAG = "GiftBaseEffect"
    var hasShow = false
    var mListener: MicPositionCalculator? = null
    var mData: GiftSend? = null
    var mHandler = Handler(Looper.getMainLooper())
    val lock = java.lang.Object()

    private var apmEvent = "/gift/effect/show"

    /**
     * Starts at 1, which means no caller is waiting in showEffectSync.
     */
    var mCount = AtomicInteger(1)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    open fun isShow() = hasShow

    open fun <T : GiftSend?> setData(data: T) {
        mData = data
    }

    open fun setListener(listener: MicPositionCalculator) {
        mListener = listener
    }

    open fun showEffect() {
        visibility = VISIBLE
        if (mListener != null) {
            mListener!!.onShow()
        }
        hasShow = true
    }

    //在主线程显示特效，并阻塞当前线程直到特效结束或等待超时
    @WorkerThread
    open fun showEffectSync(durationMs: Long) {
        GiftConfig.getLogger().i(TAG, "showEffectSync::id= ${this.hashCode()} start count=${mCount.get()}")
        Threads.runOnMainDelayed {
            showEffect()
        }
        synchronized(lock) {

            // Each waiter's timeout grows with the number already waiting: with durationMs 5000,
            // the first caller waits up to 5000 ms and a second concurrent caller up to 10000 ms.
            lock.wait(durationMs * mCount.getAndIncrement())
            GiftConfig.getLogger().i(TAG, "showEffectSync:: id= ${this.hashCode()} stop count=${mCount.decrementAndGet()}")
            // The count returns to 1 only when every waiter has left, and only then is the stop
            // posted.
            if (mCount.get() == 1) {
                Threads.runOnMainDelayed {
                    stopEffect()
                }
            }
        }
    }

    open fun stopEffect() {
        if (visibility == VISIBLE) {
            visibility = INVISIBLE
            // Every pending callback and message on mHandler is dropped when the view is hidden,
            // and onStop is reported only if the view was visible.
            mHandler.removeCallbacksAndMessages(null)
            if (mListener != null) {
                mListener!!.onStop()
            }
        }
        hasShow = false

        // Waking all waiters lets a blocked showEffectSync return before its timeout.
        synchronized(lock) {
            lock.notifyAll()
        }


    }

    fun ttLog(tag: String, msg: String?) {
        LogManager.getService(LogWriter::class.java)?.i(tag, msg ?: "")
    }

}
