/*
 * A dialog fragment offers new users a cash red packet for joining a mic session, with amount and
 * minutes taken from remote config or built-in defaults. Creating the view reports an exposure,
 * and onViewCreated fills the texts and wires two buttons. The icon asks the server for a room and
 * routes into it, while the badge only closes the dialog. mIsEnterLive is set only after a
 * successful route, and onDismiss reads it to post a withdraw event when the user leaves without
 * entering.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.databinding.DialogOnMicRedPacketBinding
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.config6.ConfigManager
import echo.api.EchoApi
import app.event.bus.EventBusProxy
import app.event2.NameShowEvent
import app.common.request.request
import app.api4.RetrofitProvider
import app.recom.BigRecomReporter
import router.Router
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.storage2.StorageManager
import app.common3.ToastUtils

/**
 * 上麦红包弹窗
 */
class OnMicRedPacketDialog : BaseDialogFragment() {

    /**
     * Built once: later onCreateView calls return the same root and skip the scene 6, operation 2
     * report.
     */
    private var mBinding: DialogOnMicRedPacketBinding? = null

    /**
     * Becomes true only after the live route is built, so onDismiss can tell a join from a plain
     * close.
     */
    private var mIsEnterLive = false

    private fun initView() {
        mBinding?.apply {
            val appConfig = ConfigManager.getModuleConfigHolder()
                .get()
            val onMicRpkConfig = appConfig?.sign_mic_red_packet_config

            // Each value falls back to its default when the config, its sign_mic_red_packet_config
            // or the field is null.
            val minute = onMicRpkConfig?.new_user_first_day_dlg_minute ?: 15
            val amountInteger = onMicRpkConfig?.new_user_first_day_dlg_amount_integral ?: 5200

            // Integer division drops the remainder: the default 5200 shows "52元", and 5250 would
            // also show "52元".
            amountText.text = String.format("%d元", amountInteger / 100)
            subtitleText.text = String.format("连麦%d分钟进家族领取", minute)

            // matchRoomAndJoin returns before the server answers, so this report goes out whatever
            // the match result is.
            iconImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    matchRoomAndJoin()

                    // 大推荐上报
                    BigRecomReporter.reportBigRecom(
                        BigRecomBody().apply {
                            scene = 6
                            operation = 4
                        })
                }
            })

            badgeImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Closing here leaves mIsEnterLive false, so onDismiss posts the withdraw
                    // event.
                    dismissAllowingStateLoss()

                    // 大推荐上报
                    BigRecomReporter.reportBigRecom(
                        BigRecomBody().apply {
                            scene = 6
                            operation = 6
                        })
                }
            })
        }
        sensorsCommonPopupExpose()
    }

    private fun matchRoomAndJoin() {
        val request = RetrofitProvider.getInstanceForClass(EchoApi::class.java).getOnMicRedPacketTipRoom()
        request.request {
            setOnSuccess { call, result -> // 获取房间号并加入房间
                val match = result
                val roomId = match?.room_id
                // A null or zero room id counts as no match; the dialog stays open so the user can
                // tap again.
                if (roomId != null && roomId != 0) {
                    StorageManager.defaultStorage.put("join_live_on_mic_get_red_package", true)

                    val live_params = LiveParamsBean()
                    live_params.room_id = roomId
                    live_params.n_type = 1
                    live_params.come_from = "register_invite_to_video"
                    live_params.enter_type = "popup_redbag"
                    Router.buildRoute("/live/join")
                        .addParameter("live_params", live_params)
                        .build()

                    // Must be set before dismissing, because dismissal runs onDismiss, which reads
                    // this flag.
                    mIsEnterLive = true
                    dismissAllowingStateLoss()
                } else {
                    ToastUtils.showToast("匹配不到房间，请稍后重试")
                }
            }
            // Error and failure responses both leave the dialog open with a retry toast.
            setOnError { call, result -> ToastUtils.showToast("匹配不到房间，请重试") }
            setOnFailure { call, error -> ToastUtils.showToast("匹配不到房间，请重试") }
        }
        // Sent as soon as the request starts, so it counts taps, not successful joins.
        sensorsCommonPopupClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)

        if (mBinding == null) {
            mBinding = DialogOnMicRedPacketBinding.inflate(inflater, container, false)

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window that wraps
            // its content in height.
            dialog?.window?.setLayout(-1, -2)

            BigRecomReporter.reportBigRecom(
                BigRecomBody().apply {
                    scene = 6
                    operation = 2
                })
        }

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Sent on every destroy, whether or not a room was joined.
        BigRecomReporter.reportBigRecom(
            BigRecomBody().apply {
                scene = 6
                operation = 3
            })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // 未进房时发送withdraw事件
        if (!mIsEnterLive) {
            // Fires for any dismissal without a join, such as the badge, back press or cancel.
            EventBusProxy.post(NameShowEvent("withdraw", true))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Depends on mBinding from onCreateView; if it were null, the texts and listeners would be
        // skipped but the exposure event would still be sent.
        initView()
    }

    // 公共弹窗点击事件
    private fun sensorsCommonPopupClick() {
        // The escaped "\$title" is a literal key, not a string template.
        val event = AnalyticsEvent("common_popup_click")
            .put("popup_type", "mic_redbag")
            .put("popup_button_content", "receive")
            .put("\$title", "")
            .put("attachment_id", "")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
    }

    // 公共弹窗曝光事件
    private fun sensorsCommonPopupExpose() {
        val event = AnalyticsEvent("common_popup_expose")
            .put("popup_type", "mic_redbag")
            .put("\$title", "")
            .put("attachment_id", "")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.handleEvent(event)
    }
}
