/*
 * Shows a vertical stack of animated broadcast banners (room entrances, blind boxes, gold pigs,
 * rings, red packet rain, magic cat rewards) by pacing incoming room messages through a queue.
 * addMsg hands each message to a small thread pool, which puts it into a bounded queue shared by
 * every instance. One polling thread started by start() takes at most one message per second, and
 * only while the layout has room for another banner. It then passes the message to
 * Threads.runOnMainDelayed for dealMsg. dealMsg picks a banner view by msgType, adds it and
 * removes it when its enter animation ends. stop() clears the shared queue and ends the polling
 * thread.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import analytics.event2.PopupExposeEvent
import app.analytics3.AnalyticsSdk
import app.common3.AppGlobals
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.state.DranoLorState
import app.log6.LogUtil as ELoger
import app.option.Alignment
import app.task3.Threads
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveEnterViewContainerBinding
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import live.room.model.StatusConstants

class PublicLiveEnterViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {
    private val TAG = "PublicLiveEnterViewContainer"
    /**
     * Current polling thread; the loop keeps running only while it is this exact thread, and
     * addMsg starts a new one only when this is null.
     */
    @Volatile
    private var mThread: Thread? = null
    private val mEnterQueue = ArrayList<DranoLorRoomMsg>()
    private var mBinding: PublicLiveEnterViewContainerBinding? = null

    //是否继续在队列中取数据
    @Volatile
    private var isRun = false
    /**
     * When true, the loop waits for the layout to be empty before taking the next message;
     * otherwise up to three banners can show at once.
     */
    private var isSingleMode = false

    companion object {
        /**
         * Lives in the companion, so all containers share these five slots, and stop() on any
         * instance empties it for all.
         */
        private var mMsgQueue = ArrayBlockingQueue<DranoLorRoomMsg>(5)

        private val lock = Object()

        private val mAtomicCount = AtomicInteger(0)

        /**
         * Created on first addMsg and shared by every instance; it exists so the blocking put into
         * the full queue never runs on the caller's thread.
         */
        private val mExecutor: ExecutorService by lazy(ExecutorFactory)

        private object ExecutorFactory : () -> ThreadPoolExecutor {
            private fun newThread(runnable: Runnable): Thread {
                return Thread(runnable, "LiveEnterView#" + mAtomicCount.getAndIncrement())
            }

            override fun invoke(): ThreadPoolExecutor {
                // With the queue stalled, five messages sit in the queue, five pool threads each
                // block in put, and ten more tasks wait in the deque. A 21st pending message is
                // silently dropped by DiscardPolicy.
                val executor = ThreadPoolExecutor(
                    1,
                    5,
                    10L,
                    TimeUnit.SECONDS,
                    LinkedBlockingDeque<Runnable>(10),
                    { runnable -> newThread(runnable) },
                    ThreadPoolExecutor.DiscardPolicy()
                )
                // Lets even the single core thread exit after 10 seconds idle, so no pool threads
                // linger when messages stop arriving.
                executor.allowCoreThreadTimeOut(true)
                return executor
            }
        }
    }

    init {
        mBinding = PublicLiveEnterViewContainerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any banners still animating; their end callbacks then remove views that are
        // already gone.
        mBinding?.contentLayout?.removeAllViews()
    }

    /**
     * All six add methods route to addMsg unchanged; the banner type is chosen later from msgType
     * in dealMsg.
     */
    fun addEnterView(roleEnterMessage: DranoLorRoomMsg) {
        addMsg(roleEnterMessage)
    }

    fun addBlindBoxEnterView(roomMsg: DranoLorRoomMsg) {
        addMsg(roomMsg)
    }

    fun addHitPigEnterView(roomMsg: DranoLorRoomMsg) {
        addMsg(roomMsg)
    }

    fun addSendRingEnterView(roomMsg: DranoLorRoomMsg) {
        addMsg(roomMsg)
    }

    fun addPeldeTiaStartEnterView(msg: DranoLorRoomMsg) {
        addMsg(msg)
    }

    fun addMagicCatEnterView(msg: DranoLorRoomMsg) {
        addMsg(msg)
    }

    fun addMsg(msg: DranoLorRoomMsg) {
        // Messages that arrive while the app is in the background or another fragment is on top
        // are dropped, not deferred.
        if (!AppGlobals.isForeground() || NavigatorHolder.getCurrentFragment() !is PublicLiveFragment) {
            return
        }

        visibility = View.VISIBLE

        // Messages reach the shared queue in pool order rather than strictly in call order once
        // more than one pool thread is running.
        mExecutor.execute {
            mMsgQueue.put(msg)
        }

        ELoger.d(TAG, "ThreadState::${mThread?.state},mExecutor::${mExecutor.hashCode()} addMsf")

        // Starts the polling thread lazily on the first accepted message, or again after stop()
        // has set it to null.
        if (mThread == null) {
            start()
        }
    }

    private fun dealMsg(msg: DranoLorRoomMsg) {
        ELoger.d(TAG, "::hashCode:${this.hashCode()} dealMsg  ::hashCode:${this.hashCode()}")
        // Each branch compares against a field of the default StatusConstants instance; a msgType
        // matching none of them is taken from the queue and shows nothing.
        when (msg.msgType) {
            StatusConstants.getDefaultInstance().BLIND_BOX_GIFT_BROADCAST -> {
                showBlindBoxEnterView(msg)
            }

            StatusConstants.getDefaultInstance().SEND_RING_WORLD_MSG -> {
                showSendRingEnterView(msg)
            }

            StatusConstants.getDefaultInstance().SMASHING_GOLDEN_PIG -> {
                showHitPigEnterView(msg)
            }

            StatusConstants.getDefaultInstance().ENTER_ROOM_EFFECT -> {
                showEnterView(msg)
            }

            StatusConstants.getDefaultInstance().RED_PACKET_RAIN_BOSS -> {
                showPeldeTiaStartView(msg)
            }
            StatusConstants.getDefaultInstance().MAGIC_CAT_LOTTERY_BROADCAST -> {
                showMagicCatRewardEnterView(msg)
            }

        }
    }

    private fun notifyNext() {
    }

    private fun showBlindBoxEnterView(msg: DranoLorRoomMsg) {
        val enterView = PublicLiveBlindBoxEnterView(context)
        enterView.bindData(msg)
        mBinding?.contentLayout?.addView(enterView)

        // The removal is posted to contentLayout so it runs on the UI thread; freeing a child slot
        // lets the polling loop take another message.
        enterView.startEnterAnimation {
            mBinding?.contentLayout?.post {
                mBinding?.contentLayout?.removeView(enterView)
                notifyNext()
            }
        }

        // An exposure event is tracked each time a blind box banner is added, with the room's
        // sensorRoomType as the title.
        val exposeEvent = AnalyticsEvent("common_popup_expose")
        val currentRoom = DranoLorState.currentRoom
        exposeEvent.put("\$title", currentRoom?.sensorRoomType?.toString())
        exposeEvent.put("popup_type", "wish_angel_post")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(exposeEvent)
    }

    private fun showEnterView(msg: DranoLorRoomMsg) {
        val currentRoom = DranoLorState.currentRoom
        // For a current room whose mode is 24, the entrance message is still consumed but no
        // banner is added.
        if (currentRoom?.mode == 24) {
            return
        }
        val enterView = PublicLiveEnterView(context)
        enterView.bindData(
            msg.member,
            msg.intimacy_score_icon,
            msg.has_mount,
            msg.mount_data
        )

        mBinding?.contentLayout?.addView(enterView)

        enterView.startEnterAnimation {
            mBinding?.contentLayout?.post {
                // Only this banner type gets onDestroy before removal.
                enterView.onDestroy()
                mBinding?.contentLayout?.removeView(enterView)
                notifyNext()
            }
        }
    }

    private fun showHitPigEnterView(msg: DranoLorRoomMsg) {
        val enterView = PublicLiveHitGoldPigEnterView(context)
        enterView.bindData(msg)
        mBinding?.contentLayout?.addView(enterView)
        enterView.startEnterAnimation {
            mBinding?.contentLayout?.post {
                mBinding?.contentLayout?.removeView(enterView)
                notifyNext()
            }
        }
        val currentRoom = DranoLorState.currentRoom
        // The gold pig exposure is tracked through the typed PopupExposeEvent builder, while the
        // blind box and ring banners fill an AnalyticsEvent by hand.
        val exposeEvent = PopupExposeEvent().title(currentRoom?.sensorRoomType?.toString())
            .commonPopupPosition(Alignment.CENTER).commonPopupType("gold_pig_show")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(exposeEvent)
    }

    private fun showMagicCatRewardEnterView(msg: DranoLorRoomMsg) {
        val enterView = PublicLiveMagicCatEnterView(context)
        enterView.bindData(msg)
        mBinding?.contentLayout?.addView(enterView)
        enterView.startEnterAnimation {
            mBinding?.contentLayout?.post {
                mBinding?.contentLayout?.removeView(enterView)
                notifyNext()
            }
        }
    }

    private fun showPeldeTiaStartView(msg: DranoLorRoomMsg) {
        val enterView = PublicLivePeldeTiaStartNotifyView(context)
        enterView.bindData(msg)
        mBinding?.contentLayout?.addView(enterView)
        enterView.startEnterAnimation {
            mBinding?.contentLayout?.post {
                mBinding?.contentLayout?.removeView(enterView)
                notifyNext()
            }
        }
    }

    private fun showSendRingEnterView(msg: DranoLorRoomMsg) {
        val enterView = PublicSendRingBoxEnterView(context)
        enterView.bindData(msg)
        mBinding?.contentLayout?.addView(enterView)

        enterView.startEnterAnimation {
            mBinding?.contentLayout?.post {
                mBinding?.contentLayout?.removeView(enterView)
                notifyNext()
            }
        }
        val exposeEvent = AnalyticsEvent("common_popup_expose")
        val currentRoom = DranoLorState.currentRoom
        exposeEvent.put("\$title", currentRoom?.sensorRoomType?.toString())
        exposeEvent.put("popup_type", "ring_show")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(exposeEvent)
    }

    private fun start() {
        ELoger.d(TAG, "start, isRun=${isRun}")
        isRun = true
        mThread = Thread {
            // The identity check makes a thread exit on its next pass once stop() or a later
            // start() has replaced mThread, even if isRun is true again.
            while (isRun && mThread === Thread.currentThread()) {
                try {
                    if (isSingleMode) {
                        // childCount is read from this background thread; take() blocks here until
                        // a message exists.
                        if (mBinding?.contentLayout?.childCount == 0) {
                            val msg = mMsgQueue.take()
                            Threads.runOnMainDelayed { msg?.let { dealMsg(it) } }
                        }
                    } else {
                        var childCount = mBinding?.contentLayout?.childCount ?: 0
                        // Example: with two banners showing, one more message is taken; with
                        // three, the loop only sleeps and checks again a second later.
                        if (childCount < 3) {
                            val msg = mMsgQueue.take()
                            Threads.runOnMainDelayed { msg?.let { dealMsg(it) } }
                        }
                    }
                    // Caps the pace at one message per second, even when the queue is full.
                    Thread.sleep(1000L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        mThread?.start()
    }

    fun setSingleMode(isSingleMode: Boolean) {
        // Read by the polling loop on its next pass, so the change takes effect within about a
        // second.
        this.isSingleMode = isSingleMode
    }

    fun stop() {
        ELoger.d(TAG, "stop")
        // Discards every waiting message from all instances; puts still blocked in pool threads
        // can refill the queue afterwards.
        mMsgQueue.clear()
        isRun = false
        try {
            // Clearing mThread in finally lets the next addMsg start a fresh thread even if
            // interrupt throws.
            mThread?.interrupt()
        } catch (e: Exception) {
        } finally {
            mThread = null
        }
    }
}
