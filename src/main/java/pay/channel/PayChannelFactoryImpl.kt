/*
 * Picks the PayHandler for a PayChannel key; an unknown or null key returns null.
 */
package pay.channel

import android.app.Activity
import app.pay2.PayChannel
import app.pay3.PayHandler
import com.daltavia.core.pay.service.PayManager
import com.daltavia.core.pay.wx.WxPayProvider
import pay.alisdk.AliSdkPayer
import pay.order.AliPayOrderHandler

/**
 * 支付通道工厂类
 */
class PayChannelFactoryImpl : PayChannelFactory {

    override fun createChannel(activity: Activity?, key: String?): PayHandler? {
        return when (key) {
            // The plain ALI key first places the order on the server, which then hands off to
            // AliSdkPayer.
            PayChannel.ALI.key -> AliPayOrderHandler(activity)
            // Unlike the other channels, WX needs a non-null activity, so a null one gives null
            // here.
            PayChannel.WX.key -> activity?.let { PayManager(it) }
            PayChannel.ALISDK.key -> AliSdkPayer(activity)
            PayChannel.WXSDK.key -> WxPayProvider(activity)
            else -> null
        }
    }

}
