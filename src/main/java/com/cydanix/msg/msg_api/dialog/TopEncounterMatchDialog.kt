/*
 * Shows a non-cancelable popup anchored to the top of the screen. It renders a TopEncounterBean
 * and closes itself after a delay set in config. The caller first passes data and a notify id
 * through bindData, then calls show, which schedules the timed dismissal on mHandler. The first
 * onCreateView inflates the binding, wires the view's two callbacks and sends the exposure report,
 * analytics event and vibration. onDestroy cancels the pending dismissal and posts the notify id
 * on the event bus.
 */
package com.cydanix.msg.msg_api.dialog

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
import app.analytics3.AnalyticsSdk
import app.common3.VibratorHelper
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.log6.LogFacade
import app.msg.event.NotifyIdEvent
import app.recom.BigRecomReporter
import app.router.config.Router
import analytics.AnalyticsTracker as AnalyticsService
import analytics.event2.AnalyticsEvent
import com.cydanix.msg.msg_api.databinding.DialogTopEncounterMatchBinding
import com.cydanix.msg.msg_common.bean.TopEncounterBean
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment

class TopEncounterMatchDialog : BaseDialogFragment() {

    private val TAG = TopEncounterMatchDialog::class.java.simpleName

    /**
     * Never set back to null here, so if the view is recreated it reuses this binding and the
     * first-show side effects in onCreateView do not repeat.
     */
    private var _binding: DialogTopEncounterMatchBinding? = null

    /**
     * Read by initView and sensorExpose when the view is first created, so bindData must run
     * before that.
     */
    private var mData: TopEncounterBean? = null

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment; it
     * carries only the auto-dismiss posted in show.
     */
    private var mHandler: Handler = Handler()

    /**
     * Posted as a NotifyIdEvent in onDestroy whenever it is non-null, including the default value.
     */
    private var mNotifyId: String? = ""


    private fun initView() {
        LogFacade.info(TAG, "initView")
        // Back presses and outside taps do not close the dialog, so the two view callbacks and the
        // timer from show are the only ways out.
        isCancelable = false
        _binding?.let {
            it.encounterView.bindData(mData)
            // The first callback records a close click with a fixed room id and dismisses; the
            // second handles the chat action.
            it.encounterView.setListener({
                AnalyticsSdk.getService(AnalyticsService::class.java)?.track(
                    AnalyticsEvent("inviting_popup_click").apply {
                        put("popup_type", "invite_to_chat")
                        put("button_content", "close")
                        put("room_id", "")
                        put("room_type", "to_chat")
                    }
                )
                dismissAllowingStateLoss()
            }, {
                // Dismissal is requested first; the report, the click event and the route still
                // run afterwards in the same callback.
                dismissAllowingStateLoss()
                BigRecomReporter.reportBigRecom(
                    BigRecomBody().apply {
                        scene = 15
                        operation = 4
                    }
                )
                AnalyticsSdk.getService(AnalyticsService::class.java)?.track(
                    AnalyticsEvent("inviting_popup_click").apply {
                        put("popup_type", "invite_to_chat")
                        put("button_content", "chat")
                        // room_id comes from the callback argument's member_id, while target_id
                        // below comes from the bound mData.id.
                        put("room_id", it?.member_id)
                        put("room_type", "to_chat")
                    }
                )
                Router.buildRoute("/msg/conversation_detail")
                    .addParameter("from_page", "encounter")
                    .addParameter("target_id", mData?.id)
                    .build()
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The null check makes inflation, listener wiring, the report, the exposure event and the
        // 1000 ms vibration happen once per instance.
        if (_binding == null) {
            _binding = DialogTopEncounterMatchBinding.inflate(inflater, container, false)
            initView()
            BigRecomReporter.reportBigRecom(
                BigRecomBody().apply {
                    scene = 15
                    operation = 2
                }
            )
            sensorExpose("invite_to_match")
            VibratorHelper.vibrate(context, 1000L)
        }
        return _binding?.root
    }


    private fun sensorClick(buttonContent: String, popupType: String?, title: String? = null) {
        val event = AnalyticsEvent("common_popup_click").apply {
            put(
                "popup_type", popupType
            )
            put(
                "popup_button_content", buttonContent
            )
        }
        // The escaped key is the literal "$title", added only when title is non-null and
        // non-empty.
        if (!TextUtils.isEmpty(title)) {
            event.put(
                "\$title", title
            )
        }
        AnalyticsSdk.getService(AnalyticsService::class.java)?.track(event)
    }

    /**
     * Only the bound member_id varies between calls; the other fields are fixed literals.
     */
    private fun sensorExpose(type: String, title: String? = null) {
        AnalyticsSdk.getService(AnalyticsService::class.java)?.track(
            AnalyticsEvent("inviting_popup_expose").apply {
                put(
                    "popup_type", "invite_to_chat"
                )
                put(
                    "room_id", mData?.member_id
                )
                put(
                    "room_type", "to_chat"
                )
            }
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        LogFacade.info(TAG, "onDestroy")
        BigRecomReporter.reportBigRecom(
            BigRecomBody().apply {
                scene = 15
                operation = 3
            }
        )
        // Removes the pending auto-dismiss from show so it cannot fire after the fragment is
        // destroyed.
        mHandler?.removeCallbacksAndMessages(null)
        mNotifyId?.let {
            EventBusProxy.post(NotifyIdEvent(it))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notifyDismiss()
    }

    override fun onStart() {
        super.onStart()
        // Styling runs on every start: transparent background, dimmed content behind, gravity at
        // the top.
        setDialogTheme()
        setDialogWidthAndHeight()
    }

    private fun setDialogWidthAndHeight() {
        val params = dialog?.window?.attributes
        val density = context?.resources?.displayMetrics
        // Width is the full screen width in pixels, or 0 when no context is attached; height wraps
        // the content.
        params?.width = density?.widthPixels ?: 0
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog?.window?.attributes = params
    }

    fun setDialogTheme() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setGravity(Gravity.TOP)
    }

    fun bindData(mData: TopEncounterBean?, mNotifyId: String? = "") {
        this.mData = mData
        this.mNotifyId = mNotifyId
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The config value is in seconds; when it is absent, 10 gives a 10000 ms delay, and a
        // value of 5 would give 5000 ms.
        val showTime =
            (ConfigManager.getActiveConfigRef().get()?.recommend_room_pop_setting?.top_pop_encounter_dismiss_time
                ?: 10) * 1000L
        LogFacade.info(TAG, "showTime:$showTime")
        mHandler.postDelayed({
            dismissAllowingStateLoss()
        }, showTime)
    }
}
