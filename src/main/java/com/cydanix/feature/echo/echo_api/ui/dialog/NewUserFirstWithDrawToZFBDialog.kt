/*
 * Shows a centered popup for a new user's first withdrawal, displaying an amount given in
 * hundredths and offering an "alipay" option, plus a "weixin" option that appears only when a
 * configuration switch is on. The caller must set the amount with bindData before the view is
 * created; onCreateView inflates the binding once and sends an exposure event, and onViewCreated
 * wires the buttons. Choosing an option sets isGotoWithdraw, dismisses, and then requests a
 * points-to-cash route whose LiveResult decides whether a second withdraw route is built.
 * onDismiss reads the flag, so closing without choosing builds the seven-day sign tip route
 * instead.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event2.NameShowEvent
import router.Router
import app.task3.Threads
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.databinding.DialogNewUserFirstWithdrawToAliBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import result.LiveResult

/**
 * @Description 新用户首次提现弹窗
 */
class NewUserFirstWithDrawToZFBDialog : BaseDialogFragment() {
    /**
     * Kept across view recreations: onCreateView inflates and sends the exposure event only while
     * this is null, so the exposure is logged once per instance.
     */
    private var mBinding: DialogNewUserFirstWithdrawToAliBinding? = null
    /**
     * Amount in hundredths of the displayed value; initView reads it only once, so bindData must
     * run before onViewCreated.
     */
    var amount = 0L
    /**
     * Set by either option's click before dismissal; onDismiss uses it to choose between the
     * withdraw flow and the sign tip.
     */
    private var isGotoWithdraw = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = DialogNewUserFirstWithdrawToAliBinding.inflate(inflater, container, false)
            sensorExpose()
        }

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Window attributes are set before super.onStart, which shows the dialog, so it appears
     * centered, full width and content height; cancelling by back or outside touch leaves
     * isGotoWithdraw false and leads onDismiss to the sign tip.
     */
    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    fun bindData(amount: Long) {
        this.amount = amount
    }

    private fun initView() {
        mBinding?.let {
            // Divides as a float, so amount 150 shows "1.5" and amount 2000 shows "20.0".
            it.titleText.text = String.format(
                "%s",
                (amount.toFloat() / 100).toString()
            )
            // Quit only logs and dismisses, leaving isGotoWithdraw false.
            it.actionText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sensorClick("quit")
                    dismissAllowingStateLoss()
                }

            })
            it.firstFrame.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sensorClick("zhifubao")
                    // Must be set before dismissAllowingStateLoss so that onDismiss sees the
                    // choice and skips the sign tip route.
                    isGotoWithdraw = true
                    dismissAllowingStateLoss()

                    withDraw("alipay")
                }

            })

            // A missing configuration or switch falls back to false, which hides the second
            // option.
            val ab_weixin_withdraw_switch =
                (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)?.tt_ab_switch?.ab_weixin_withdraw_switch
                    ?: false
            it.secondFrame.visibility = if (ab_weixin_withdraw_switch) View.VISIBLE else View.GONE
            it.secondFrame.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sensorClick("weixin")
                    isGotoWithdraw = true
                    dismissAllowingStateLoss()

                    withDraw("weixin")
                }

            })

        }
    }

    /**
     * s becomes popup_button_content: "quit", "zhifubao" or "weixin".
     */
    private fun sensorClick(s: String) {
        AnalyticsEvent("common_popup_click").apply {
            put("\$title", "withdrawal_newfemale")
            put("popup_type", "withdrawal_newfemale")
            put("popup_button_content", s)
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(this)
        }
    }

    private fun sensorExpose() {
        AnalyticsEvent("common_popup_expose").apply {
            put("\$title", "withdrawal_newfemale")
            put("popup_type", "withdrawal_newfemale")
            AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        //未去提现时弹出7日签到提示
        if (!isGotoWithdraw) {
            Router.buildRoute("/new/user/sign_7days/tip").build()
        }
    }

    private fun withDraw(withDrawType: String) {
        // The result is cast with as?, so if the route does not return a LiveResult nothing is
        // observed and neither the withdraw route nor the sign event follows.
        val route = Router.buildRoute("/points/to/cash").addParameter(
            "points",
            amount
        ).build() as? LiveResult<Boolean>
        // The withdraw route is built only on an exact true result; false or null skip it. In
        // every case a NameShowEvent for "sign_tip" with false is posted on the main thread 4000
        // ms later.
        route?.observe { it ->

            if (it == true) {
                Router.buildRoute("/real/goto/withdraw")
                    .addParameter("with_draw_money", amount)
                    .addParameter("with_draw_type", withDrawType)
                    .build()
            }
            Threads.runOnMainDelayed(4000) {
                EventBusProxy.post(
                    NameShowEvent(
                        "sign_tip",
                        false
                    )
                )
            }
        }
    }
}
