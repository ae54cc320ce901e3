/*
 * Pays an order through the Alipay SDK and reports the outcome to a service in the same app.
 * startPay needs an OrderInfoAli with a sign string. It calls PayTask.payV2 on a new thread,
 * because that call blocks until the Alipay flow ends. handleResult then turns the result map into
 * a PayResult and sends it through a service intent. canPay checks whether the Alipay app is
 * installed, and isSupport always reports true.
 */
package pay.alisdk

import android.app.Activity
import android.content.Intent
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.log7.PayLog
import app.pay2.PayChannel
import app.pay3.PayHandler
import app.util7.PackageUtils
import com.alipay.sdk.app.PayTask
import com.daltavia.core.uikit.R
import com.daltavia.core.pay.ali.OrderInfoAli
import com.daltavia.core.pay.common.bean.OrderInfo
import com.daltavia.core.pay.common.bean.PayResult

/**
 * SDK 调起支付宝APP支付
 */
class AliSdkPayer(private val activity: Activity?) : PayHandler {

    private val tag = AliSdkPayer::class.java.simpleName

    override fun <T : OrderInfo> startPay(payInfo: T) {
        PayLog.logger.i(tag, "pay:: payInfo=$payInfo")
        // Any other OrderInfo type becomes null here and is treated like a missing sign string.
        val orderInfo = payInfo as? OrderInfoAli
        if (isNullish(orderInfo?.sign_str)) {
            PayLog.logger.e(tag, "pay:: sign_str is null")
            ToastUtils.showToast(activity?.getString(R.string.pay_sign_missing))
        } else {
            Thread {
                val result: Map<String, String>? = PayTask(activity).payV2(orderInfo?.sign_str, true)
                handleResult(result, orderInfo)
            }.start()
        }
    }

    override fun canPay(): Boolean {
        return PackageUtils.isAppInstalled2(AppGlobals.appContext, "com.eg.android.AlipayGphone")
    }

    fun handleResult(result: Map<String, String>?, payInfo: OrderInfo?) {
        PayLog.logger.i(tag, "doResult:: result= $result")
        val resultStatus = result?.get("resultStatus")
        val resultData = PayResult()
        // Only status "9000" counts as success; any other status or a missing one is a failure.
        resultData.success = resultStatus == "9000"
        // An unknown or null status gives an empty message.
        resultData.msg = PayStatusMessages.messageForCode(resultStatus)
        resultData.out_trade_no = payInfo?.out_trade_no
        // Sends the result type as its enum ordinal, or null when the order has none.
        resultData.resultType = payInfo?.pay_result_type?.ordinal
        resultData.payMethod = PayChannel.ALI.key

        val intent = Intent("com.daltavia.pay.PayResultService")
        intent.putExtra("pay_result", resultData)
        // Setting the package makes the intent explicit, which Android requires for startService.
        intent.setPackage(AppGlobals.appContext.packageName)
        // This runs on the payment thread; with a null activity no result is sent.
        activity?.startService(intent)
    }

    override fun isSupport(): Boolean {
        return true
    }

}
