/*
 * Starts WeChat payment for a PayData order: it fills in the app id and package name, asks
 * PayOrderApi for a signed order, and hands it to WxPayProvider. If the order request fails with
 * code -1 or 60056, or the SDK reports a failure, it falls back to H5 payment. That requests a
 * second order with trade type MWEB and opens the returned callback in WxH5Page. canPay and
 * isSupport only pass on WxPayProvider's answers.
 */
package com.daltavia.core.pay.service

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.common.util.isNullish
import app.common3.AppGlobals
import paylog.logger
import app.pay.PayModule2
import app.pay.api.PayOrderApi
import app.pay3.PayHandler
import com.daltavia.core.pay.bean.OrderWrapper
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.common.bean.OrderInfo
import com.daltavia.core.pay.wx.OrderInfoWx
import com.daltavia.core.pay.wx.WxPayProvider

class PayManager(activity: Activity) : PayHandler {

    private val logTag = PayManager::class.java.simpleName
    private val dispatcher = PayOrderApi()


    /**
     * This is null when the activity is not a FragmentActivity, and WxH5Page.start then gets null.
     */
    private val fragmentManager by lazy {
        (activity as? FragmentActivity)?.supportFragmentManager
    }

    private val wxPay by lazy {
        WxPayProvider(activity)
    }

    /**
     * This mutates the caller's PayData, so trade_type stays MWEB afterwards. A failed request or
     * a nullish callback ends silently.
     */
    private fun payH5(data: PayData) {
        data.trade_type = "MWEB"
        dispatcher.getWxOrder(data) { isSuccess, _, order ->
            if (isSuccess) {
                val payWxOrder = order?.wechat_pay
                if (!payWxOrder?.callback.isNullish()) {
                    WxH5Page.start(fragmentManager, payWxOrder?.callback, order?.out_trade_no)
                }
            }
        }
    }

    /**
     * Any OrderInfo that is not PayData is only logged. Other failure codes, such as 500, get no
     * fallback and no callback.
     */
    override fun <T : OrderInfo> startPay(payInfo: T) {
        logger.i(logTag, "pay:: data=$payInfo")
        if (payInfo is PayData) {
            payInfo.appid = PayModule2.config.wxConfig?.wxAppId
            payInfo.package_name = AppGlobals.appContext.packageName
            dispatcher.getWxOrder(payInfo) { isSuccess, code, order ->
                if (isSuccess) {
                    startWxPay(order, payInfo)
                } else if (code == -1 || code == 60056) {
                    payH5(payInfo)
                }
            }
        }
    }

    override fun canPay() = wxPay.canPay()

    override fun isSupport() = wxPay.isSupport()

    /**
     * This copies each wechat_pay field into the SDK order. A null order or payload gives an order
     * with null fields, not an early return.
     */
    private fun startWxPay(order: OrderWrapper?, data: PayData) {
        val payWxOrder = order?.wechat_pay
        val payOrder = OrderInfoWx()
        payOrder.out_trade_no = order?.out_trade_no
        payOrder.appId = payWxOrder?.appid
        payOrder.nonceStr = payWxOrder?.noncestr
        payOrder.packageValue = payWxOrder?.packages
        payOrder.partnerId = payWxOrder?.partnerid
        payOrder.prepayId = payWxOrder?.prepayid
        payOrder.timeStamp = payWxOrder?.timestamp
        payOrder.sign = payWxOrder?.sign
        // The callback is set before startPay so that a failure reported during the start still
        // reaches the H5 retry; success is left to the result service.
        wxPay.resultCallback = { isSuccess ->
            if (!isSuccess) {
                logger.i(logTag, "pay:: wxSdk start error startH5")
                payH5(data)
            }
        }
        wxPay.startPay(payOrder)
    }
}
