/*
 * Shows a non-cancelable dialog for giving up a chat and reports the user's choice on the event
 * bus as a GiveUpChatEvent. The positive button only dismisses and posts type 1. The negative
 * button starts the giveUpChat request, dismisses and posts type 2. The request's callbacks later
 * post type 3 on an HTTP success, or type 4 on an error status or a network failure. The bundle
 * field supplies chatId and fromClazz to every event and must be set before a button is tapped,
 * and mRequestEnd keeps at most one request in flight.
 */
package com.daltavia.core.uikit.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.databinding.UikitDialogGiveUpConversationBinding
import com.daltavia.core.uikit.dialog.bean.GiveUpChatBundle

import app.log6.LogUtil
import app.api4.RetrofitProvider as ApiService
import app.util7.ScreenUtils as ScreenMetrics
import app.event.bus.EventBusProxy as EventBusHelper
import app.event.bus.GiveUpChatEvent
import app.common.request.ApiErrorHandler
import app.common.request.enqueue
import wechat.util.ParseUtil.parseLong
import app.router.config.Router
import app.api.chat.ChatApi
import app.view.click.DebouncedClickListener
/**
 * @Desc 放弃聊天弹窗
 */
class UiKitGiveUpChatDialog : BaseDialogFragment() {

    /**
     * Set from the host activity in onCreate and passed to ApiErrorHandler, so error handling has
     * a context even after the view is gone.
     */
    private var fragmentContext: Context? = null
    /**
     * Inflated once and reused by later onCreateView calls until onDestroyView clears it; the
     * listeners and adjustWidth reach views only through it, so they do nothing while it is null.
     */
    private var binding: UikitDialogGiveUpConversationBinding? = null
    private val logTag: String = this.javaClass.simpleName
    var bundle: GiveUpChatBundle? = null
    /**
     * True when no give-up request is pending; cleared before the call is enqueued and set back in
     * both onResponse and onFailure.
     */
    private var mRequestEnd = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentContext = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = UikitDialogGiveUpConversationBinding.inflate(inflater, container, false)
        }
        Router.inject(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps cannot close the dialog, so only the two buttons dismiss
        // it.
        isCancelable = false
        adjustWidth()
        initView()
    }

    fun initView() {
        initListener()
    }

    fun initListener() {
        binding?.let { its ->
            its.positiveTv.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    dismissAllowingStateLoss()
                    bundle?.apply {
                        // Confirm and cancel events are skipped when fromClazz is null, while the
                        // success and fail events are posted either way.
                        if (fromClazz != null) {
                            EventBusHelper.post(GiveUpChatEvent(REQUEST_CONFIRM_TYPE, this.chatId, this.fromClazz))
                        }
                    }
                }
            })

            its.negativeTv.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    // The request is started before dismissing; its callbacks use fields,
                    // ApiErrorHandler and the event bus, not the binding.
                    requestGiveUpChat()
                    dismissAllowingStateLoss()
                    bundle?.apply {
                        if (fromClazz != null) {
                            EventBusHelper.post(GiveUpChatEvent(REQUEST_CANCEL_TYPE, this.chatId, this.fromClazz))
                        }
                    }
                }
            })
        }
    }

    /**
     * 请求解除聊天
     */
    private fun requestGiveUpChat() {
        LogUtil.d(logTag, "giveUpChatRequest :: mRequestEnd = $mRequestEnd")
        // A second tap while a request is pending returns here without sending another call.
        if (!mRequestEnd) return
        mRequestEnd = false
        LogUtil.d(logTag, "giveUpChatRequest :: chatId = ${bundle?.chatId}")
        ApiService.getService(ChatApi::class.java).giveUpChat(bundle?.chatId)?.let { requester ->
            requester.enqueue(false) {
                onResponse { call, response ->
                    mRequestEnd = true
                    if (response.isSuccessful) {
                        val body = response.body()
                        LogUtil.d(logTag, "giveUpChatRequest :: onResponse :: body = $body")
                        var endTimestamp = parseLong(body?.end_timestamp)
                        LogUtil.info(logTag, "giveUpChatRequest :: endTime = $endTimestamp")
                        // A parsed end time of zero or less leaves body.end_timestamp untouched,
                        // so it is posted as received, or as "0" when null.
                        if (endTimestamp > 0) {
                            body?.end_duration?.let {
                                if (it > 0) {
                                    // Multiplies end_duration by 3,600,000 to get a cap in
                                    // milliseconds; a value of 24 gives 86,400,000.
                                    val dayTime: Long = (it * 60 * 60 * 1000).toLong()
                                    val currentTime = System.currentTimeMillis()
                                    val timeRange = endTimestamp - currentTime
                                    LogUtil.d(logTag, "giveUpChatRequest :: onResponse :: countdown = $timeRange")
                                    // Caps the end time at now plus the cap. With now at
                                    // 1,000,000, a cap of 86,400,000 and endTimestamp at
                                    // 100,000,000, the range of 99,000,000 exceeds the cap, so
                                    // endTimestamp becomes 87,400,000.
                                    endTimestamp =
                                        if (timeRange > dayTime) (currentTime + dayTime) else endTimestamp
                                }
                            }
                            // Writes back a time one second earlier than computed, so the example
                            // above is posted as "87399000".
                            body?.end_timestamp = (endTimestamp - 1000).toString()
                        }
                        EventBusHelper.post(
                            GiveUpChatEvent(
                                REQUEST_SUCCESS_TYPE,
                                bundle?.chatId,
                                bundle?.fromClazz,
                                body?.end_timestamp ?: "0"
                            )
                        )
                        LogUtil.info(
                            logTag,
                            "giveUpChatResponse :: post REQUEST_SUCCESS_TYPE:: chatId = ${bundle?.chatId}, fromClazz = ${bundle?.fromClazz}, end_timestamp = ${
                                body?.end_timestamp
                            }"
                        )
                    } else {
                        LogUtil.d(logTag, "giveUpChatRequest :: onResponse :: error!")
                        ApiErrorHandler.handleError(fragmentContext, response)
                        // 24小时后结束时间
                        val endTimestamp = (System.currentTimeMillis() + (24 * 60 * 60 * 1000) - 1000).toString()
                        EventBusHelper.post(GiveUpChatEvent(REQUEST_FAIL_TYPE, bundle?.chatId, bundle?.fromClazz))
                    }
                }
                onFailure { call, t ->
                    mRequestEnd = true
                    LogUtil.d(logTag, "giveUpChatRequest :: onFailure ::")
                    ApiErrorHandler.handleFailure(fragmentContext, t, "请求失败")
                    EventBusHelper.post(GiveUpChatEvent(REQUEST_FAIL_TYPE, bundle?.chatId, bundle?.fromClazz))
                }
            }
        }
    }

    private fun adjustWidth() {
        // The root width becomes 80% of the screen width, truncated; a 1080-pixel screen gives
        // 864.
        val width = ScreenMetrics.screenWidth * 0.8
        binding?.apply {
            this.root?.layoutParams?.width = width.toInt()
        }
    }

    companion object {
        /**
         * Event type codes carried by GiveUpChatEvent: 1 confirm, 2 cancel, 3 request success, 4
         * request failure.
         */
        private const val REQUEST_CANCEL_TYPE = 2
        private const val REQUEST_CONFIRM_TYPE = 1
        // 请求成功
        private const val REQUEST_SUCCESS_TYPE = 3
        // 请求失败
        private const val REQUEST_FAIL_TYPE = 4
    }
}
