/*
 * Shows a new-user red packet popup with an amount given in hundredths and a fixed congratulation
 * line, and reports its lifecycle to BigRecomReporter with scene 8 and different operation values.
 * Callers set the amount with bindData before the view is created. Tapping the packet logs a
 * click, dismisses and reports. Every dismissal, tapped or not, navigates to the red packet reward
 * animation route.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.recom.BigRecomReporter
import router.Router
import com.cydanix.feature.echo.echo_api.databinding.DialogNewUserRedPacketBinding
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * @Description 新人红包弹窗
 */
open class NewUserRedPacketDialog : BaseDialogFragment() {

    /**
     * Inflated only while null, so the operation 2 report goes out once per instance even if the
     * view is recreated.
     */
    private var mBinding: DialogNewUserRedPacketBinding? = null
    var amount = 0L
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = DialogNewUserRedPacketBinding.inflate(inflater, container, false)
            // Requests a full-width, content-height window at inflation; the call is skipped if
            // the dialog is still null here.
            dialog?.window?.setLayout(
                (WindowManager.LayoutParams.MATCH_PARENT),
                (WindowManager.LayoutParams.WRAP_CONTENT)
            )

            BigRecomReporter.reportBigRecom(
                BigRecomBody().apply {
                    scene = 8
                    operation = 2
                }
            )
        }

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        popupExpose()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the operation 2 report sent at inflation: operation 3 is sent when the
        // fragment is destroyed.
        BigRecomReporter.reportBigRecom(
            BigRecomBody().apply {
                scene = 8
                operation = 3
            }
        )
    }

    fun bindData(amount: Long) {
        this.amount = amount
    }

    private fun initView() {
        mBinding?.let {
            it.packetImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    commonPopupClick()
                    dismissAllowingStateLoss()

                    // Sent only from the packet tap, after dismissal is requested, so operation 4
                    // marks the tap rather than any dismissal.
                    BigRecomReporter.reportBigRecom(
                        BigRecomBody().apply {
                            scene = 8
                            operation = 4
                        }
                    )
                }
            })
            // For example, amount 888 gives "8.88元" and amount 2000 gives "20.0元".
            it.statusText.text = String.format("%s元", (amount.toFloat() / 100).toString())
            it.timeText.text = "恭喜获得新人专属红包"
        }
    }

    /**
     * Called on every onViewCreated, unlike the guarded inflation report; $title is empty and
     * popup_type is mic_redbag_new.
     */
    fun popupExpose() {
        AnalyticsEvent("common_popup_expose").apply {
            put("\$title", "")
            put("popup_type", "mic_redbag_new")
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(this)
        }

    }

    fun commonPopupClick() {
        AnalyticsEvent("common_popup_click").apply {
            put("\$title", "")
            put("popup_type", "mic_redbag_new")
            put("popup_button_content", "receive")
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(this)
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether from the packet tap or any other way, so the reward
        // animation route opens even when the packet was not tapped.
        Router.navigate2("/on/mic/red_packet/get_reward/anim")
    }
}
