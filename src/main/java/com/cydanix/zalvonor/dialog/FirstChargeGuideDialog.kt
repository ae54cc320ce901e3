/*
 * Shows the first-recharge gift popup: it fetches the first-payment status through a router call,
 * shows its image and counts down to its deadline in the title, and reports expose and click
 * events. Callers set the scene and popup source with bindData before the popup appears. The
 * status is loaded once when the view is built and again on every first-paid status change event.
 * onDestroy cancels the countdown.
 */
package com.cydanix.zalvonor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.time.ServerClock
import app.common3.CountDownController
import util.launchOnDialog
import app.event.bus.FlowEventBus
import app.image2.ImageLoader
import app.log6.LogFacade
import app.router.config.Router
import app.tracking3.AnalyticsTracker
import com.cydanix.core.common.data.zalvonor.FirstPaidStatusChangeFlowEvent
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.zalvonor.databinding.DialogFirstChargeGuideDialogBinding
import com.daltavia.core.common.kotlin_ext.awaitValue
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import callback.RouterCallback
import com.daltavia.core.uikit.containers.BaseDialogFragment
import kotlinx.coroutines.launch

class FirstChargeGuideDialog : BaseDialogFragment() {
    private val TAG = "FirstChargeGuideDialog"
    internal var mBinding: DialogFirstChargeGuideDialogBinding? = null
    /**
     * A single controller serves every refresh.
     */
    private var mCountDownTimer = CountDownController()

    private var scene: String? = null   //页面场景
    private var popup_source: String? = null


    /**
     * The binding is inflated and initView run only the first time, so later calls return the same
     * root without registering listeners and subscriptions again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (mBinding ?: DialogFirstChargeGuideDialogBinding.inflate(inflater, container, false).also {
            mBinding = it
            initView()
        }).let {
            return it.root
        }
    }

    private fun initView() {
        mBinding?.apply {
            ivCharge.setOnNoDoubleClickListener {
                AnalyticsTracker.reportPopupClick(
                    popupType = "first_recharge_get_gifts",
                    popupButtonContent = "buy",
                    popupSource = popup_source ?: "other"
                )
                // From the buy_rose_page scene the buy button only closes the popup; any other
                // scene also opens the buy dialog route.
                if (scene == "buy_rose_page") {
                    dismissAllowingStateLoss()
                } else {
                    Router.buildRoute("/pay/buy_rose_dialog")
                        .build()

                    dismissAllowingStateLoss()
                }
            }
            ivClose.setOnNoDoubleClickListener {
                AnalyticsTracker.reportPopupClick(
                    popupType = "first_recharge_get_gifts",
                    popupButtonContent = "close",
                    popupSource = popup_source ?: "other"
                )
                dismissAllowingStateLoss()
            }
            ivHelp.setOnNoDoubleClickListener {
                // If the router result is not a String, url becomes null and is passed to the
                // webview dialog as null.
                val url = Router.buildRoute("/zalvonor/get_first_pay_help_url_half")
                    .build() as? String
                Router.buildRoute("/webview_dialog")
                    .addParameter(key = "url", value = url)
                    .build()
            }
        }
        // This is the initial load; the collector below repeats it on every status change event.
        lifecycleScope.launch { refreshServerData() }
        launchOnDialog {
            FlowEventBus.subscribe(FirstPaidStatusChangeFlowEvent::class)
                .collect { refreshServerData() }
        }
    }

    internal suspend fun refreshServerData() {
        LogFacade.info(TAG, "refreshServerData")
        // A null result is replaced by a freshly constructed FirstPayStatusBean, and null fields
        // are handled below by skipping the image and treating the deadline as 0.
        val firstPayDeadline = (Router.buildRoute("/zalvonor/get/first_paid_status")
            .build() as RouterCallback<FirstPayStatusBean>).awaitValue()
        (firstPayDeadline ?: FirstPayStatusBean()).apply {
            page_image?.let {
                ImageLoader.display(
                    mBinding?.secondImage,
                    it,
                    placeholder = R.drawable.placeholder
                )
            }
            // deadline is treated as seconds and compared with ServerClock.now() in milliseconds.
            // For example, a deadline of 1000 and a now of 400000 leave 600000 ms. A null or past
            // deadline gives a non-positive diff.
            val diffMills = (deadline ?: 0L) * 1000 - ServerClock.now()
            LogFacade.info(TAG, "refreshServerData::diffMills:$diffMills,deadline:${deadline}")
            if (diffMills > 0) {
                // onTick splits its value as seconds. For example, 90061 gives 1 day with 3661
                // left, which is 1 hour, 1 minute and 1 second, shown as 1天 01:01:01.
                mCountDownTimer.start(
                    diffMills,
                    1000,
                    onTick = {
                        val day = it / 60 / 60 / 24
                        val time = it - 24 * 60 * 60 * day
                        val hour = time / 60 / 60
                        val minuteTime = time - hour * 60 * 60
                        val minute = minuteTime / 60
                        val secondTime = minuteTime - minute * 60
                        mBinding?.titleText?.text =
                            "距离充值福利实效还剩 ${day}天 ${getLimitDoubleNum(hour)}:${getLimitDoubleNum(minute)}:${getLimitDoubleNum(secondTime)}"
                    },
                    onFinish = {
                    })

            } else {
                // An expired or missing deadline shows a zeroed countdown.
                mBinding?.titleText?.text = "距离充值福利实效还剩 0天 00:00:00"
            }
        }
    }

    /**
     * Values below 10 get one leading zero, so 5 gives 05, while 12 stays 12.
     */
    internal fun getLimitDoubleNum(num: Long): String {
        return if (num < 10L) {
            "0$num"
        } else {
            num.toString()
        }
    }

    /**
     * A null popup_source is reported as other.
     */
    fun bindData(scene: String? = null, popup_source: String?) {
        this.scene = scene
        this.popup_source = popup_source
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick from writing to the title after the dialog is destroyed.
        mCountDownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // An expose is reported on every resume, not only the first time the popup is shown.
        AnalyticsTracker.reportPopupExpose(
            popupType = "first_recharge_get_gifts",
            popupSource = popup_source ?: "other"
        )
    }
}
