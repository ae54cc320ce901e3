/*
 * Reads a PayResult from the intent's pay_result extra and acts only when resultType is the Toast
 * ordinal. For H5 payments, success is replaced by an async server check before the toast and the
 * post. Other payments use the success flag they carry and are posted at once. Each outcome goes
 * to the pay_result LifecycleEventBus channel.
 */
package com.daltavia.core.pay.service

import android.app.IntentService
import android.content.Intent
import app.common3.ToastUtils
import paylog.logger
import app.pay.api.AvailabilityChecker
import app.pay.api.PayOrderApi
import app.pay2.DisplayMode
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.common.bean.PayResult

class PayResultService() : IntentService("PayResultService") {

    private val logTag = PayResultService::class.java.simpleName
    private val payDispatcher: AvailabilityChecker = PayOrderApi()

    @Suppress("DEPRECATION")
    override fun onHandleIntent(intent: Intent?) {
        // A missing extra or another type yields null, which matches no branch.
        val payResult = intent?.getSerializableExtra("pay_result") as? PayResult
        logger.i(logTag, "onHandleIntent:: payResult=$payResult")
        when (payResult?.resultType) {
            DisplayMode.Toast.ordinal -> {
                handlePayResult(payResult)
            }

            DisplayMode.Result.ordinal -> {
            }

            DisplayMode.Custom.ordinal -> {

            }
        }
    }

    /**
     * checkAvailability runs for every payment. For non-H5 payments its answer is only logged.
     */
    private fun handlePayResult(payResult: PayResult) {
        payDispatcher.checkAvailability(payResult.out_trade_no) {
            logger.i(logTag, "pay:: $it")
            if (payResult.isWxH5) {
                payResult.success = it
                if (payResult.success) {
                    ToastUtils.showToast("支付成功")
                } else {
                    ToastUtils.showToast("支付失败")
                }
                // postValue rather than setValue, since the callback thread is not known to be the
                // main thread.
                LifecycleEventBus.getOrCreateLivedata<PayResult>("pay_result").postValue(payResult)
            }
        }
        // This runs right after the check is started and does not wait for it.
        if (!payResult.isWxH5) {
            if (payResult.success) {
                ToastUtils.showToast("支付成功")
            } else {
                ToastUtils.showToast("支付失败")
            }
            LifecycleEventBus.getOrCreateLivedata<PayResult>("pay_result").postValue(payResult)
        }
    }
}
