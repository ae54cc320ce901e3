/*
 * Shows a countdown to a conversation's end time. Once that time has passed, it switches to an
 * ended message and asks the server to record the end. On every bind and window attach,
 * handleChatEndStatus compares the stored end timestamp with the clock. It then either draws the
 * remaining time and starts the reused countdown timer, or draws the ended state. Each timer tick
 * goes back through notifyViewWithTimer, so formatting and the end report share one path.
 * Detaching or hiding the view stops the timer, and showing it again does not restart it until the
 * next bind or attach.
 */
package cn.com.elradex.msg.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.core.msg.network.MsgApi
import cn.com.elradex.msg.api.R
import com.daltavia.core.common.msg.bean.ConversationBean
import app.log6.LogUtil
import app.api4.RetrofitProvider as ApiManager
import app.storage2.StorageManager
import app.common.request.ApiErrorHandler
import lib.core.common.network.RequestExecutor
import cn.com.elradex.msg.api.view.ChatEndCountdownTimer
import kotlin.math.round

/**
 * Shows the time left before a chat ends and reports the end once it is reached.
 */
class ChatEndTipTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {
    private val logTag = this::class.java.simpleName

    private var conversationBean: ConversationBean? = null
    /**
     * Passed to the conversation's showChatEndTip check; a null given to bindConversation is
     * stored as false.
     */
    private var showEndTipFlag = false

    /**
     * True while no end request is in flight. It is cleared before a request is sent and set back
     * in both callbacks, so repeated ticks cannot send duplicate requests while a failed attempt
     * can still be retried later.
     */
    private var mRequestEnd: Boolean = true

    private var timer: ChatEndCountdownTimer? = null

    private fun handleChatEndStatus() {
        // The end timestamp is read as epoch milliseconds; a missing or non-numeric value becomes
        // 0, which always counts as already ended.
        val endTime = (conversationBean?.end_timestamp?.toLongOrNull() ?: 0L)
        val currTime = System.currentTimeMillis()
        val countdown = endTime - currTime

        LogUtil.d(logTag, "handleChatEndStatus :: endTime = $endTime, currTime = $currTime, countdown = $countdown")
        if (countdown > 0) {
            notifyViewWithTimer(countdown)
            startTimer(countdown)
        } else {
            notifyViewWithTimer(0)
            stopTimer()
        }
    }

    private fun notifyViewWithTimer(countdown: Long) {
        LogUtil.d(logTag, "notifyViewWithTimer :: countdown = $countdown")
        if (countdown > 0) {
            // Rounds to the nearest second and builds H:MM:SS, padding each part to two digits.
            // Example: 3725400 ms gives 3725 s, so hours 1, minutes 2, seconds 5, and the steps
            // produce "2:05", then "1:02:05", then "01:02:05". Hours above 99 appear in full, and
            // a positive countdown under half a second still shows 00:00:00.
            val seconds = round((countdown / 1000.0f)).toLong()
            val hours = seconds / 3600
            val minutes = (seconds - hours * 3600) / 60
            val second = (seconds - hours * 3600 - minutes * 60)
            var time = minutes.toString() + ":" + if (second.toString().length == 1) "0$second" else second.toString()
            time = hours.toString() + ":" + if (minutes.toString().length == 1) "0$time" else time
            time = if (hours.toString().length == 1) "0$time" else time
            LogUtil.d(logTag, "notifyViewWithTimer :: timeStr = $time")
            text = context.getString(R.string.msg_chat_end_timer, time)
        } else {
            // A zero or negative value, including one passed from a timer tick, shows the ended
            // text and attempts the end report.
            text = context.getString(R.string.msg_chat_end)
            reportChatEnd()
        }
    }

    private fun reportChatEnd() {
        val showChatEndTip = conversationBean?.showChatEndTip(showEndTipFlag) ?: false
        LogUtil.d(logTag, "reportChatEnd :: showChatEndTip = $showChatEndTip")
        if (!showChatEndTip) {
            return
        }

        // The clock is checked again here, so a call that arrives before the stored end time sends
        // nothing.
        val endTime = (conversationBean?.end_timestamp?.toLongOrNull() ?: 0L)
        val currTime = System.currentTimeMillis()
        val countdown = endTime - currTime
        if (countdown > 0) {
            return
        }

        val chatId = conversationBean?.id
        // A per-chat flag in default storage records a successful report, so each chat is reported
        // successfully at most once, even by later instances of this view.
        val requestEndKey = "requested_chat_end_$chatId"
        val requestedChatEnd = StorageManager.getDefaultStorage().getBoolean(requestEndKey)
        LogUtil.d(logTag, "reportChatEnd :: requestedChatEnd = $requestedChatEnd, mRequestEnd = $mRequestEnd")
        if (requestedChatEnd) {
            return
        }
        if (!mRequestEnd) {
            return
        }
        mRequestEnd = false

        LogUtil.d(logTag, "reportChatEnd :: chatId = $chatId")
        val call = ApiManager.getInstanceForClass(MsgApi::class.java).chatEnd(chatId)
        RequestExecutor.request(call, false) {
            onResponse { _, response ->
                mRequestEnd = true
                if (response.isSuccessful) {
                    val body = response.body()
                    LogUtil.d(logTag, "reportChatEnd :: onResponse ::\nbody = $body")
                    // Only a successful HTTP response sets the stored flag; error responses and
                    // failures leave it unset so a later call tries again.
                    StorageManager.getDefaultStorage().putBoolean(requestEndKey, true)
                } else {
                    val error = ApiErrorHandler.getResponseError(context, response)
                    LogUtil.d(logTag, "reportChatEnd :: onResponse :: error = $error")
                }
            }

            onFailure { _, throwable ->
                mRequestEnd = true
                val message = ApiErrorHandler.getThrowableError(context, throwable)
                LogUtil.d(logTag, "reportChatEnd :: onFailure :: message = $message")
            }
        }
    }

    /**
     * Stores the conversation and flag, then immediately refreshes the text and the timer.
     */
    fun bindConversation(conversation: ConversationBean?, showEndTipFlag: Boolean?) {
        this.conversationBean = conversation
        this.showEndTipFlag = showEndTipFlag ?: false
        handleChatEndStatus()
    }

    private fun startTimer(countdown: Long) {
        LogUtil.d(logTag, "startTimer :: countdown = $countdown")
        // One timer is created lazily and reused; setTotalTime resets its length before each
        // start, so a rebind restarts it from the new countdown.
        if (timer == null) {
            timer = ChatEndCountdownTimer(1000, countdown, timerListener)
        }
        timer?.setTotalTime(countdown)
        timer?.start()
    }

    private fun stopTimer() {
        LogUtil.d(logTag, "stopTimer ::")
        timer?.stop()
    }

    private val timerListener = object : ChatEndCountdownTimer.OnTickListener {
        override fun onTick(time: Long) {
            // Each tick value is handed to notifyViewWithTimer as the remaining milliseconds.
            notifyViewWithTimer(time)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.d(logTag, "================ :: onAttachedToWindow :: ================")
        // Re-evaluates on attach, because the timer was stopped on detach and the remaining time
        // has moved on.
        handleChatEndStatus()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.d("ConversationListAdapter", "++++++++++++++++ :: onDetachedFromWindow :: ++++++++++++++++")
        stopTimer()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any state other than VISIBLE, whether INVISIBLE or GONE, stops the timer.
        if (visibility != View.VISIBLE) stopTimer()
    }

}
