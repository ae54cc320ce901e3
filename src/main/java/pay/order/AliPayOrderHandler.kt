/*
 * Places an Alipay order through the server API, then pays it with the SDK payer. startPay sends
 * the PayData to PayOrderApi.getAliOrder. On success, the returned trade number and sign string
 * are copied into an OrderInfoAli and passed to AliSdkPayer; otherwise a server-busy toast is
 * shown. canPay and isSupport defer to the same payer.
 */
package pay.order

import android.app.Activity
import app.common3.ToastUtils
import app.log7.PayLog
import app.pay.api.PayOrderApi
import app.pay3.PayHandler
import com.daltavia.core.pay.ali.OrderInfoAli
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.common.bean.OrderInfo
import pay.alisdk.AliSdkPayer

/**
 * 调用接口下单
 */
class AliPayOrderHandler(activity: Activity?) : PayHandler {

    private val tag = AliPayOrderHandler::class.java.simpleName
    private val payOrderSender = PayOrderApi()
    /**
     * Created lazily on first use and then reused, so every payment from this handler goes through
     * one payer bound to the constructor's activity.
     */
    private val aliPay: AliSdkPayer by lazy { AliSdkPayer(activity) }

    override fun <T : OrderInfo> startPay(payInfo: T) {
        PayLog.logger.i(tag, "pay:: data=$payInfo")
        // Input that is not PayData is dropped with no message and no callback.
        val data = payInfo as? PayData
        data?.apply {
            payOrderSender.getAliOrder(data) { success, message ->
                if (success) {
                    val orderInfo = OrderInfoAli()
                    orderInfo.out_trade_no = message?.out_trade_no
                    // If the sign string is missing, AliSdkPayer shows its own toast and does not
                    // pay.
                    orderInfo.sign_str = message?.alipay_app?.sign_str
                    aliPay.startPay(orderInfo)
                } else {
                    ToastUtils.showToast("服务器繁忙，请稍后再试")
                }
            }
        }
    }

    override fun canPay(): Boolean {
        return aliPay.canPay()
    }

    override fun isSupport(): Boolean {
        return aliPay.isSupport()
    }

}
