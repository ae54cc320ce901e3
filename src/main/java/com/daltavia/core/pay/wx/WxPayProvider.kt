/*
 * Implements PayHandler for WeChat in-app payment. startPay copies an OrderInfoWx into a PayReq,
 * stores out_trade_no and the result-type ordinal for WXPayEntryActivity to read back, and sends
 * the request through the IWXAPI. The API is created lazily on first use with the app id from
 * WxPayConfigHolder, so setConfig must run before the first payment. Later config changes do not
 * reach an instance that has already created its API. isSupport and canPay both check that the
 * WeChat package is installed.
 */
package com.daltavia.core.pay.wx

import android.content.Context
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.log7.PayLog
import app.pay3.PayHandler
import app.storage2.StorageManager
import app.util7.PackageUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.daltavia.core.pay.common.bean.OrderInfo

class WxPayProvider(val context: Context?) : PayHandler {

    private val TAG = WxPayProvider::class.java.simpleName

    private val apiLazy = lazy {
        createApi()
    }

    val api: IWXAPI
        get() = apiLazy.value

    /**
     * Gets the boolean from sendReq, which reports whether the request was sent, not the payment
     * outcome.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    override fun <T : OrderInfo> startPay(payInfo: T) {
        PayLog.logger.i(TAG, "pay:: payInfo=$payInfo")

        // A payInfo of any other type casts to null, fails the partnerId check, and only the toast
        // is shown.
        val payInfoWx = payInfo as? OrderInfoWx

        if (payInfoWx?.partnerId.isNullish()) {
            ToastUtils.show("服务器繁忙，请稍后再试")
        } else {
            val request = PayReq()
            request.appId = payInfoWx?.appId
            request.partnerId = payInfoWx?.partnerId
            request.prepayId = payInfoWx?.prepayId
            request.packageValue = payInfoWx?.packageValue
            request.nonceStr = payInfoWx?.nonceStr
            request.timeStamp = payInfoWx?.timeStamp
            request.sign = payInfoWx?.sign

            // Written before sendReq so the values exist when WeChat calls back. A second payment
            // started before the first returns overwrites them.
            StorageManager.defaultStorage.putString("out_trade_no", payInfoWx?.out_trade_no)
            StorageManager.defaultStorage.putInt(
                "pay_result_type", (payInfoWx?.pay_result_type?.let {
                    it.ordinal
                })
            )

            val result = api.sendReq(request)
            resultCallback?.invoke(result)
            PayLog.logger.i(TAG, "pay:: result= $result")
        }
    }

    override fun isSupport(): Boolean {
        return PackageUtils.isAppInstalled2(AppGlobals.appContext, "com.tencent.mm")
    }

    override fun canPay(): Boolean {
        return PackageUtils.isAppInstalled2(AppGlobals.appContext, "com.tencent.mm")
    }

    private fun createApi(): IWXAPI {
        PayLog.logger.i(TAG, "getApi:: ")
        val api = WXAPIFactory.createWXAPI(context, WxPayConfigHolder.config.wxAppId, false)
        // Registers the app id with WeChat before the API is returned for use.
        api.registerApp(WxPayConfigHolder.config.wxAppId)
        return api
    }
}
