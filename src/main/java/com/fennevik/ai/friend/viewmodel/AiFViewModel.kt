/*
 * Holds the state behind the AI-friend screens. Each network method sends one AiFriendApi call
 * through CallExecutor.request, posts the result into a WrapLivedata, and shows failures as a
 * toast. sayHi shares two maps with hasSayHi and itself: sayHiTargetIds records which targets have
 * been greeted successfully, and sayHiRequestMap holds the last success time so a repeat within
 * one second is dropped. Report options come from the app configuration, not from the network.
 */
package com.fennevik.ai.friend.viewmodel

import app.common.request.HttpLauncher as CallExecutor
import app.common.request.ApiErrorHandler
import security.util.AppContextHolder
import app.common3.ToastUtils as ToastHelper
import app.api4.RetrofitProvider
import app.aifriend.feature.chat.api.AiFriendApi
import app.config6.ConfigManager as ConfigStore

import androidx.lifecycle.ViewModel

import com.fennevik.ai.friend.api.request.ParamFeedback
import com.fennevik.ai.friend.bean.AiRecommendAnchor
import com.cydanix.feature.config.bean.AiReportOptionBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

class AiFViewModel : ViewModel() {
    val recommendAnchors: WrapLivedata<List<AiRecommendAnchor>> = WrapLivedata()
    var sayHiSuccessId = WrapLivedata<String>()
    var feedbackSuccess = WrapLivedata<Boolean>()
    var reportOptions = WrapLivedata<List<AiReportOptionBean>>()

    /**
     * Only successful sayHi calls add to this set. It lives only in memory, as long as this
     * ViewModel does.
     */
    private val sayHiTargetIds = HashSet<String>()

    fun hasSayHi(targetId: String): Boolean {
        return sayHiTargetIds.contains(targetId)
    }

    fun submitFeedback(id: Long?, feedbackTypes: Array<Int?>) {
        // A null message id stops the request before it is sent and shows a toast instead.
        if (id == null) {
            ToastHelper.show("反馈失败，找不到消息id")
            return
        }
        val param = ParamFeedback()
        param.id = id
        param.type = feedbackTypes
        CallExecutor.request(
            RetrofitProvider.getInstanceForClass(
                AiFriendApi::class.java
            )
                .feedback(param)
        ) {
            onSuccess { _, _ ->
                feedbackSuccess.postValue(true)
            }
            onFailure { _, err ->
                err?.apply {
                    ToastHelper.show(
                        ApiErrorHandler.getExceptionMessage(AppContextHolder.getContext(), this)
                    )
                }
            }
            onFinish {
            }
        }
    }

    /**
     * Holds the keyword from the latest loadRecommendAnchors call.
     */
    var keyword: String? = null

    fun loadReportOptions() {
        reportOptions.postValue(
            (ConfigStore.appConfiguration().get() as AppConfiguration?)?.ai_friend_cfg?.report_options
        )
    }

    fun loadRecommendAnchors(keyword: String?) {
        this.keyword = keyword
        CallExecutor.request(
            RetrofitProvider.getInstanceForClass(
                AiFriendApi::class.java
            )
                .getRecommendAnchors(keyword)
        ) {
            onSuccess { _, list ->
                recommendAnchors.postValue(list)
            }
            onFailure { _, err ->
                recommendAnchors.postValue(null)
                err?.apply {
                    ToastHelper.show(
                        ApiErrorHandler.getExceptionMessage(AppContextHolder.getContext(), this)
                    )
                }
            }
        }
    }

    private val sayHiRequestMap = HashMap<String, Long>()

    fun sayHi(targetId: String) {
        //一秒内只能打招呼一次
        val lastSayHiTime = sayHiRequestMap[targetId] ?: 0L
        // A missing entry counts as 0, so the first call always passes. After a success at
        // t=10,000 ms, a call at 10,800 ms returns here, since 800 ≤ 1000, while a call at 11,001
        // ms goes through.
        if (System.currentTimeMillis() - lastSayHiTime <= 1000) return
        CallExecutor.request(
            RetrofitProvider.getInstanceForClass(
                AiFriendApi::class.java
            )
                .sayHi(targetId)
        ) {
            onSuccess { _, _ ->
                sayHiSuccessId.postValue(targetId)
                sayHiTargetIds.add(targetId)
                ToastHelper.show("打招呼成功")
                // Only a successful greeting records a time, so only a success starts the
                // one-second block.
                sayHiRequestMap[targetId] = System.currentTimeMillis()
            }
            onFailure { _, err ->
                err?.apply {
                    ToastHelper.show(
                        ApiErrorHandler.getExceptionMessage(AppContextHolder.getContext(), this)
                    )
                }
                // Resetting to 0 on failure lets the user try again right away.
                sayHiRequestMap[targetId] = 0L
            }
            onFinish {
            }
        }
    }
}
