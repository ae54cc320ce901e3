/*
 * Shows a full-width promotional dialog whose reward amount and minute count come from the app
 * configuration, and whose serializable room info, passed through newInstance and read back in
 * onCreate, decides where a click leads. The first onCreateView inflates the binding, posts
 * ShowEvent(true) and reports a BigRecom exposure; onViewCreated then fills the texts and wires
 * both images. Clicking the icon dismisses the dialog, routes into a live room and sends click
 * analytics, while clicking the badge only dismisses. onDismiss posts ShowEvent(false), and
 * onDestroy sends one more BigRecom report.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsSdk
import app.config6.ConfigManager
import app.event2.ShowEvent
import app.event.bus.EventBusProxy
import app.recom.BigRecomReporter
import router.Router
import app.api4.RetrofitProvider as ServiceLocator
import analytics.event2.AnalyticsEvent
import analytics.AnalyticsTracker
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.feature.echo.echo_api.databinding.DialogOnMicRedPacketBinding
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener

open class OnMicRedPacketDialog2 : BaseDialogFragment() {

    companion object {

        private const val BUNDLE_KEY_ROOM_INFO: String = "bundle_key_room_info"

        fun newInstance(roomInfo: RecomRoomDialogInfo?): OnMicRedPacketDialog2 {
            // Putting the room info in the arguments bundle keeps it across fragment re-creation,
            // so onCreate can restore it; a null roomInfo is stored and read back as null.
            return OnMicRedPacketDialog2().also { dialog ->
                dialog.arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_ROOM_INFO, roomInfo)
                }
            }
        }
    }

    private var mRoomInfo: RecomRoomDialogInfo? = null

    private var mBinding: DialogOnMicRedPacketBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null when the key is missing or holds another type, which later
        // makes matchRoomAndJoin take the non-PK path with a null room_id.
        mRoomInfo =
                arguments?.getSerializable(BUNDLE_KEY_ROOM_INFO) as? RecomRoomDialogInfo
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // The null check means inflation, window sizing, ShowEvent(true) and the operation 2
        // report happen once per fragment instance; later calls return the cached root.
        if (mBinding == null) {
            mBinding =
                    DialogOnMicRedPacketBinding.inflate(
                            inflater,
                            container,
                            false
                    )
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            EventBusProxy.post(ShowEvent(true))
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 14
                operation = 2
            })
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sent once when the fragment is destroyed, after the report sent at first view creation.
        BigRecomReporter.reportBigRecom(BigRecomBody().apply {
            scene = 14
            operation = 3
        })
    }

    private fun initView() {
        mBinding?.let {
            // A null configuration or missing sign_mic_red_packet_config falls through to the
            // defaults of 15 minutes and 5200.
            val appConfig = ConfigManager.getConfigProvider().get() as AppConfiguration?
            val bubbleConfig = appConfig?.sign_mic_red_packet_config
            val minute = bubbleConfig?.new_user_first_day_dlg_minute ?: 15
            val amountIntegral = bubbleConfig?.new_user_first_day_dlg_amount_integral ?: 5200
            // Integer division drops the remainder, so the default 5200 shows 52 and 5250 would
            // also show 52.
            it.amountText.text = String.format("%d元", amountIntegral / 100)
            it.subtitleText.text = String.format("连麦%d分钟进家族领取", minute)
            it.iconImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    matchRoomAndJoin()
                    BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                        scene = 14
                        operation = 4
                    })
                }
            })
            it.badgeImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // The badge only closes the dialog; no route or click analytics is sent,
                    // unlike the icon.
                    dismissAllowingStateLoss()
                    BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                        scene = 14
                        operation = 6
                    })
                }
            })
        }
        // The exposure event is sent on every onViewCreated, outside the binding check.
        sensorsCommonPopupExpose()
    }

    private fun matchRoomAndJoin() {
        // dismissAllowingStateLoss closes the dialog even after the host state is saved, and the
        // route is still built afterwards from mRoomInfo.
        dismissAllowingStateLoss()
        // Only mode 100 picks "/friend/live"; any other mode, a null mode or null room info goes
        // to "/live/join".
        val isPK = mRoomInfo != null && mRoomInfo?.mode == 100
        val routerPath = if (isPK) "/friend/live" else "/live/join"
        Router.buildRoute(routerPath).withParam("live_params", LiveParamsBean().apply {
            room_id = mRoomInfo?.room_id
            n_type = 1
            room_type = 20001
            ensure_join = true
            // mode is assigned only when the room info has one, so LiveParamsBean keeps its own
            // default otherwise.
            if (mRoomInfo?.mode != null) {
                mode = mRoomInfo?.mode
            }
            come_from = "pop_big"
            enter_type = "popup"
        }).navigate()
        sensorsCommonPopupClick()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, while ShowEvent(true) is posted only on the first view
        // creation.
        EventBusProxy.post(ShowEvent(false))
    }

    private fun sensorsCommonPopupClick() {
        val event = AnalyticsEvent("common_popup_click").apply {
            put("popup_type", "mic_redbag")
            put("popup_button_content", "receive")
            put("attachment_id", "")
        }
        // When no tracker service is available, the event is built but not sent.
        val tracker: AnalyticsTracker? = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        tracker?.track(event)
    }

    private fun sensorsCommonPopupExpose() {
        val event = AnalyticsEvent("common_popup_expose").apply {
            put("popup_type", "mic_redbag")
            put("attachment_id", "")
        }
        val tracker: AnalyticsTracker? = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        tracker?.track(event)
    }
}
