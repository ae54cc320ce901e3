/*
 * Receives WeChat SDK callbacks sent to this activity, turns a pay response into a PayResult and
 * sends it to the PayResultService action, then finishes. onCreate and onNewIntent both pass the
 * incoming intent to the IWXAPI, which calls back onResp. doResult reads the out_trade_no and
 * pay_result_type that WxPayProvider stored before the request, and removes each key after reading
 * it.
 */
package com.daltavia.core.pay.wx

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common3.AppGlobals
import app.log7.PayLog
import app.pay2.PayChannel
import app.storage2.StorageManager
import app.util7.JsonUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.daltavia.core.pay.common.bean.PayResult
import permission.result.ResultMessage

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private val TAG = WXPayEntryActivity::class.java.simpleName

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // If creation or handling throws, only a log line is written. api may stay null, so
            // later onNewIntent calls do nothing.
            api = WXAPIFactory.createWXAPI(this, WxPayConfigHolder.config?.wxAppId)
            api?.handleIntent(intent, this)
        } catch (e: Exception) {
            PayLog.logger.e(TAG, "error = ${e.message}")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() pointing at the latest delivery.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        PayLog.logger.i(TAG, "resp = ${JsonUtils.toJson(resp)}")

        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only pay responses that are PayResp instances reach finish(); any other response
            // returns and leaves the activity open.
            if (resp !is PayResp) return
            PayLog.logger.i(TAG, "onResp:: code= ${resp.errCode},errMsg = ${resp.errStr}")
            doResult(resp.errCode)

            finish()
        }
    }

    private fun doResult(code: Int) {

        val result = PayResult()
        // Only ERR_OK counts as success. Any other code, such as a user cancel, gives false with
        // the matching text from ResultMessage.
        result.success = code == BaseResp.ErrCode.ERR_OK
        result.msg = ResultMessage.messageFor(code)
        result.out_trade_no = StorageManager.defaultStorage.getString("out_trade_no")
        // Keys are removed right after reading, so a later response cannot reuse this order's
        // values.
        StorageManager.defaultStorage.remove("out_trade_no")
        result.payMethod = PayChannel.WX.key
        result.resultType = StorageManager.defaultStorage.getInt("pay_result_type")
        StorageManager.defaultStorage.remove("pay_result_type")

        val intent = Intent("com.daltavia.pay.PayResultService").apply {
            putExtra("pay_result", result)
            setPackage(AppGlobals.appContext.packageName)
        }

        startService(intent)
    }
}
