/*
 * Shows a floating card for a TopBossLingBean and offers a button that requests a chat for the
 * bean's order. bindData fills the views, records an expose event and starts a five-second
 * countdown that relabels the button each second. A button tap records a grab event, calls the
 * chat API through grabChat and passes the resulting chat id, or null, to the toChat callback. The
 * close and toChat callbacks come from setListener and are read only at tap time.
 */
package com.cydanix.msg.msg_api.view

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics3.AnalyticsSdk
import app.api.chat.ChatApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.image2.ImageLoader
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.TopFloatBossLingBinding
import com.cydanix.msg.msg_common.bean.TopBossLingBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class TopBossLingView : ConstraintLayout {

    internal var binding: TopFloatBossLingBinding? = null

    private var close: (() -> Unit)? = null
    internal var toChat: ((String?) -> Unit)? = null

    private var mCountDownTimer: CountDownTimer? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = TopFloatBossLingBinding.bind(View.inflate(context, R.layout.top_float_boss_ling, this))
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * With no id, this reports null at once and sends no request. Otherwise ChatApi is asked for
     * the chat, and onChatId gets the returned chat_id on success, after a success event is
     * tracked, or null on failure or error.
     */
    private fun grabChat(bean: TopBossLingBean?, onChatId: (String?) -> Unit) {
        if (bean?.id.isNullish()) return onChatId(null)
        HttpLauncher.request(
            RetrofitProvider.getInstanceForClass(ChatApi::class.java)
                .getBossRobChat(bean?.id.orEmpty(), bean?.order_id.orEmpty())
        ) {
            onSuccess { call, body ->
                sensorOrderMsgStatus(bean, "success")
                onChatId(body?.chat_id)
            }
            onFailure { call, result -> onChatId(null) }
            onError { call, e -> onChatId(null) }
        }
    }

    /**
     * Every event carries the same source value, so only status tells expose, grab_order and
     * success apart for one order; missing ids are sent as empty strings.
     */
    internal fun sensorOrderMsgStatus(bean: TopBossLingBean?, status: String) {
        val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        tracker?.track(AnalyticsEvent("boss_order_msg").apply {
            put("order_id", bean?.order_id.orEmpty())
            put("status", status)
            put("attachment_id", bean?.id.orEmpty())
            put("source", "upper_recomend_popup")
        })
    }

    private fun startCountDown() {
        mCountDownTimer?.cancel()
        mCountDownTimer = ChatCountDownTimer(5 * 1000L, this)
        mCountDownTimer?.start()
    }

    fun bindData(info: TopBossLingBean?) {
        // A null bean hides the view and stops any running countdown, so the button label is not
        // updated again.
        info ?: return run {
            mCountDownTimer?.cancel()
            visibility = View.GONE
        }

        sensorOrderMsgStatus(info, "expose")

        visibility = View.VISIBLE
        ImageLoader.load(binding?.imageView1, info.avatar_url, circle = true)
        binding?.textView4?.text = info.nickname.orEmpty()
        binding?.textView1?.text = info.age_str.orEmpty()
        // The tag shows when with_cp is false or null and hides only when it is true.
        binding?.textView3?.visibility = if (info.with_cp == true) View.GONE else View.VISIBLE
        binding?.textView3?.text = "无CP"
        binding?.textView2?.text = info.first_charged_text
        binding?.imageView3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                close?.invoke()
            }
        })
        // startCountDown cancels the previous timer first, so rebinding restarts the five seconds
        // instead of running two timers.
        startCountDown()
        binding?.button?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sensorOrderMsgStatus(info, "grab_order")
                grabChat(info) { chatId ->
                    toChat?.invoke(chatId)
                }
            }
        })
    }

    /**
     * The timer holds a reference to this view, and cancelling it here stops ticks from reaching a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    fun setListener(close: () -> Unit, toChat: (String?) -> Unit) {
        this.close = close
        this.toChat = toChat
    }

    private class ChatCountDownTimer(millisInFuture: Long, val view: TopBossLingView) :
        CountDownTimer(millisInFuture, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // The shown seconds round up: with 4300 ms left, 4300 / 1000 is 4, plus 1 gives 5s.
            view.binding?.button?.text = "抢私聊（${millisUntilFinished / 1000 + 1}s）"
        }

        override fun onFinish() {

        }
    }
}
