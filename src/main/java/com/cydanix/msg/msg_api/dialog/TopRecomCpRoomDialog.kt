/*
 * Shows a recommended-room popup pinned to the top of the screen with close and accept actions.
 * The companion `open` builds the dialog, stores the room data and notify id through `bindData`,
 * and hands it to `NavigatorHolder`. `onCreateView` inflates the layout once, wires both actions
 * and reports exposure. `show` schedules an automatic dismiss on `mHandler`. `onDestroy` cancels
 * that timer, reports the close and posts the notify id back on the event bus.
 */
package com.cydanix.msg.msg_api.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.analytics3.AnalyticsSdk
import app.config6.ConfigManager
import app.dialog2.ShowInterval
import app.event.bus.EventBusProxy
import app.event2.NoPayloadEventK
import app.feature.flag.FeatureSwitch
import app.dranolor.dialog.NavigatorHolder
import app.msg.event.NotifyIdEvent
import app.recom.BigRecomReporter
import app.router.config.Router
import app.session.AuthSession
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import behavior.BehaviorTrackService
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.msg.msg_api.databinding.DialogTopRecomCpBinding
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment

class TopRecomCpRoomDialog : BaseDialogFragment() {

    /**
     * Set only once, in `onCreateView`; the null check there stops a second inflation and a second
     * round of exposure reports.
     */
    private var _binding: DialogTopRecomCpBinding? = null

    var topInfo: RecomRoomPopInfo? = null

    /**
     * The no-argument `Handler` binds to the looper of the creating thread. It carries only the
     * auto-dismiss callback from `show`.
     */
    private val mHandler = Handler()

    /**
     * Posted as a `NotifyIdEvent` in `onDestroy` whenever it is non-null, including when empty.
     */
    private var notifyId: String? = ""

    companion object {

        fun open(info: RecomRoomPopInfo?, notifyId: String?) {

            // When the switch reports enabled, nothing is built or shown.
            if (FeatureSwitch.isEnabled()) {
                return
            }

            val dialog = TopRecomCpRoomDialog()
            dialog.bindData(info, notifyId)
            val moduleConfig = ConfigManager.getActiveConfigRef().get()
            var showInterval: ShowInterval? = null
            // An interval is attached only when the pop setting exists and its cover switch is
            // true; otherwise `showDialog` receives null.
            if (moduleConfig?.recommend_room_pop_setting != null && moduleConfig.recommend_room_pop_setting?.feature_dialog_cover_switch == true) {
                showInterval = ShowInterval()
                showInterval.shownCount = 3
                showInterval.maxCount = 100
            }

            NavigatorHolder.showDialog(dialog, interval = showInterval)
        }

    }

    /**
     * Must run before the view is created, because `initView` and every report read `topInfo` and
     * `notifyId`.
     */
    fun bindData(topInfo: RecomRoomPopInfo?, notifyId: String? = "") {
        this.topInfo = topInfo
        this.notifyId = notifyId
    }

    private fun initView() {
        // Back press and outside touches cannot dismiss the dialog. Only the two actions or the
        // timer close it.
        isCancelable = false
        _binding?.recomCpView?.bindData(topInfo)
        // The first callback is the close action and the second is the accept action; the tracking
        // calls inside each confirm this.
        _binding?.recomCpView?.setListener({
            dismissAllowingStateLoss()
            sensorPopupClick("close", topInfo?.room_id, topInfo?.alert_type)
            trackCpBellClick(0)
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 2
                operation = 6
                recom_id = topInfo?.room_id
            })
        }, {

            dismissAllowingStateLoss()
            val uid = it?.unique_id

            // A member with a `unique_id` only triggers an event. Without one, a live-room route
            // is built from the callback's room.
            if (uid != null) {
                EventBusProxy.post(NoPayloadEventK())
            } else {

                // mode 100 goes to the friend live room, everything else joins a normal live room
                val request = Router.buildRoute(if (it?.mode == 100) "/friend/live" else "/live/join")
                request.addParameter("live_params", LiveParamsBean().apply {
                    room_id = it?.room_id
                    n_type = 1
                    room_type = 20001
                    ensure_join = true
                    // `mode` is copied only when non-null, so `LiveParamsBean` otherwise keeps its
                    // own default.
                    it?.mode?.let { mode ->
                        this.mode = mode
                    }
                    come_from = "pop_top"
                    enter_type = "upper_recommed_popup"
                }).build()
            }

            // The reports use the bound `topInfo`, not the room passed to the callback.
            sensorPopupClick("accept", topInfo?.room_id, topInfo?.alert_type)
            trackCpBellClick(1)
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 2
                operation = 4
                recom_id = topInfo?.room_id
            })
        })
    }

    /**
     * Maps `alertType` 0 to 4 onto room-type labels. Null or any other value leaves `room_type`
     * out. A null room id is sent as 0.
     */
    private fun sensorPopupClick(buttonContent: String?, room_id: Int?, alertType: Int?) {
        val track = AnalyticsEvent("inviting_popup_click")
        track.put("popup_type", "upper_recomend_popup")
        track.put("button_content", buttonContent)
        track.put("room_id", room_id ?: 0)
        when (alertType) {
            0 -> track.put("room_type", "ActivityTryst2CP")
            1 -> track.put("room_type", "public_audio_social")
            2 -> track.put("room_type", "public_audio_game")
            3 -> track.put("room_type", "MakeFriends9")
            4 -> track.put("room_type", "AudioTrystTriadic")
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(track)
    }

    private fun sensorPopupExpose(room_id: Int?, alertType: Int?) {
        val track = AnalyticsEvent("inviting_popup_expose")
        track.put("popup_type", "upper_recomend_popup")
        track.put("room_id", room_id ?: 0)
        when (alertType) {
            0 -> track.put("room_type", "ActivityTryst2CP")
            1 -> track.put("room_type", "public_audio_social")
            2 -> track.put("room_type", "public_audio_game")
            3 -> track.put("room_type", "MakeFriends9")
            4 -> track.put("room_type", "AudioTrystTriadic")
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(track)
    }

    /**
     * Sets full display width and wrap-content height. Without a context the width falls back to
     * 0.
     */
    private fun setDialogWidthAndHeight() {
        val window = dialog?.window
        val lp = window?.attributes
        val displaymetrics = context?.resources?.displayMetrics
        lp?.width = displaymetrics?.widthPixels ?: 0
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
    }

    /**
     * All `BigRecomReporter` calls use scene 2. The operation is 2 here on creation, 6 on close, 4
     * on accept and 3 on destroy.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (_binding == null) {
            _binding = DialogTopRecomCpBinding.inflate(inflater, container, false)
            initView()
            BigRecomReporter.reportBigRecom(BigRecomBody().apply {
                scene = 2
                operation = 2
                recom_id = topInfo?.room_id
            })
            sensorPopupExpose(topInfo?.room_id, topInfo?.alert_type)
            trackCpBellExposure()
        }
        return _binding?.root
    }

    /**
     * Removing all callbacks keeps the pending auto-dismiss from firing after the fragment is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        BigRecomReporter.reportBigRecom(BigRecomBody().apply {
            scene = 2
            operation = 3
            recom_id = topInfo?.room_id
        })

        notifyId?.let {
            EventBusProxy.post(NotifyIdEvent(it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.notifyDismiss()
    }

    /**
     * Window settings are applied here because the dialog window exists by `onStart`.
     */
    override fun onStart() {
        super.onStart()
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    /**
     * 设置dialog主题
     */
    fun setDialogTheme() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setGravity(Gravity.TOP)
    }

    /**
     * Reads the dismiss time in seconds. Members with `anchor_role` 0 use the normal-user value
     * and all others use the broadcaster value, each defaulting to 5. For example, a setting of 8
     * posts the dismiss after 8000 ms.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Seconds until the dialog closes itself
        val dismissTime = if (AuthSession.store.currentMember.anchor_role == 0) {
            (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.recommend_room_pop_setting?.normal_user_top_view_dismiss_time
                    ?: 5

        } else {
            ConfigManager.getActiveConfigRef().get()?.recommend_room_pop_setting?.boradcaster_top_view_dismiss_time
                    ?: 5
        }
        mHandler.postDelayed({
            dismissAllowingStateLoss()
        }, dismissTime.toLong() * 1000)
    }

    /**
     * `clickType` is 0 for close and 1 for accept.
     */
    private fun trackCpBellClick(clickType: Int) {
        BehaviorTrackService.trackEvent("cp_bell", "top_dialog") {
            event = "cp_bell"
            scene = "弹窗"
            operationType = "点击"
            this.clickType = clickType.toString()
            roomId = topInfo?.room_id?.toString()
            targetId = topInfo?.member?.member_id
            targetSex = topInfo?.member?.sex
        }
    }

    private fun trackCpBellExposure() {
        BehaviorTrackService.trackEvent("cp_bell", "top_dialog") {
            event = "cp_bell"
            scene = "弹窗"
            operationType = "曝光"
            roomId = topInfo?.room_id?.toString()
            // Unlike the click event, exposure sends an empty target id instead of null when no
            // member is set.
            targetId = topInfo?.member?.member_id ?: ""
            targetSex = topInfo?.member?.sex
        }
    }
}
