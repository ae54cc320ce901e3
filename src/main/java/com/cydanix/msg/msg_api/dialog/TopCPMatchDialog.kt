/*
 * Shows a CP match invitation pinned to the top of the screen, which closes itself after a
 * configured delay. show3 skips everything when FeatureSwitch.isEnabled() is true; otherwise it
 * hands NavigatorHolder the dialog, with its notify id bound, plus an optional ShowInterval. On
 * first view creation the dialog reports BigRecomReporter operation 2 and an exposure event. The
 * close and enter callbacks report operations 6 and 4. onDestroy reports operation 3 and posts the
 * notify id on the event bus. mHandler carries the auto-dismiss timer: show posts it and onDestroy
 * removes it.
 */
package com.cydanix.msg.msg_api.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.config6.ConfigManager
import com.cydanix.msg.msg_api.databinding.DialogTopCpMatchBinding
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.event.bus.EventBusProxy
import app.feature.flag.FeatureSwitch
import app.msg.event.NotifyIdEvent
import app.msg.notify.TopNotifyBean
import app.dranolor.dialog.NavigatorHolder
import app.dialog2.ShowInterval
import app.recom.BigRecomReporter
import app.router.config.Router

class TopCPMatchDialog : BaseDialogFragment() {
    private var _binding: DialogTopCpMatchBinding? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog, and
     * the auto-dismiss from show runs on that thread.
     */
    private var mHandler: Handler = Handler()
    /**
     * Starts as an empty string, so onDestroy posts a NotifyIdEvent even when bindData is never
     * called. Only an explicit null skips the post.
     */
    private var notifyId: String? = ""

    companion object {
        fun show3(bean: TopNotifyBean) {
            if (FeatureSwitch.isEnabled()) return
            NavigatorHolder.showDialog(
                TopCPMatchDialog().apply { bindData(bean.notifyId) },
                interval = if (
                    ConfigManager.getActiveConfigRef().get()?.recommend_room_pop_setting
                        ?.feature_dialog_cover_switch == true
                ) {
                    // An interval is built only when feature_dialog_cover_switch is exactly true.
                    // A missing config or setting leaves the interval null.
                    ShowInterval().apply {
                        shownCount = 3
                        maxCount = 100
                    }
                } else {
                    null
                }
            )
        }
    }

    private fun initView() {
        // With cancelling off, back presses and outside taps do not close the dialog; only the two
        // callbacks or the timer do.
        isCancelable=false
        _binding?.let {
            // The first callback tracks "close" and reports operation 6. The second tracks
            // "enter", builds the match route with request_type 3, and reports operation 4. Both
            // share scene 3.
            it.matchRoomView?.setListener({
                sensorClick("close", "invite_to_match")
                dismissAllowingStateLoss()
                BigRecomReporter.reportBigRecom(
                    BigRecomBody().apply {
                        scene = 3
                        operation = 6
                    }
                )
            }, {
                dismissAllowingStateLoss()
                sensorClick("enter", "invite_to_match")
                Router.buildRoute("/find/cp/match")
                    .addParameter("request_type", 3)
                    .addParameter("event_source", "system_recommed_popup")
                    .build()
                BigRecomReporter.reportBigRecom(
                    BigRecomBody().apply {
                        scene = 3
                        operation = 4
                    }
                )
            })
        }
    }

    private fun sensorClick(buttonContent: String, popupType: String, title: String? = null) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("common_popup_click").apply {
                put("popup_type", popupType)
                put("popup_button_content", buttonContent)
                // The escaped dollar makes the key the literal "$title". Both callers in this file
                // omit the title, so this key is never added here.
                if (!TextUtils.isEmpty(title)) put("\$title", title)
            }
        )
    }

    private fun sensorExpose(popupType: String, title: String? = null) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("common_popup_expose").apply {
                put("popup_type", popupType)
                if (!TextUtils.isEmpty(title)) put("\$title", title)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // _binding is never reset, so inflation, listener setup, and the operation 2 plus exposure
        // reports happen once per fragment instance.
        if (_binding == null) {
            _binding = DialogTopCpMatchBinding.inflate(inflater, container, false)
            initView()
            BigRecomReporter.reportBigRecom(
                BigRecomBody().apply {
                    scene = 3
                    operation = 2
                }
            )
            sensorExpose("invite_to_match")
        }
        return _binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        BigRecomReporter.reportBigRecom(
            BigRecomBody().apply {
                scene = 3
                operation = 3
            }
        )
        // The notify id is posted after the operation 3 report, and only if it is non-null.
        notifyId?.let {
            EventBusProxy.post(NotifyIdEvent(it))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        notifyDismiss()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, where the dialog window exists, rather than at creation.
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    fun setDialogTheme() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setGravity(Gravity.TOP)
        }
    }

    private fun setDialogWidthAndHeight() {
        val window = dialog?.window
        val params = window?.attributes
        val displayMetrics = context?.resources?.displayMetrics
        params?.width = displayMetrics?.widthPixels ?: 0
        // Example: on a 1080x2400 display the window is 1080 wide and 800 high. With no context
        // both sizes become 0.
        params?.height = (displayMetrics?.heightPixels ?: 0) / 3
        window?.setAttributes(params)
    }

    fun bindData(notifyId: String? = "") {
        this.notifyId = notifyId
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The delay is 500 ms plus the configured seconds. The default of 10 gives 10,500 ms, and
        // the 1000L factor keeps the product a Long.
        val seconds =
            ConfigManager.getActiveConfigRef().get()?.recommend_room_pop_setting
                ?.normal_user_top_view_dismiss_time ?: 10
        // The countdown starts when show is called, not when the view is created or drawn.
        mHandler.postDelayed({
            dismissAllowingStateLoss()
        }, 500 + seconds * 1000L)
    }
}
