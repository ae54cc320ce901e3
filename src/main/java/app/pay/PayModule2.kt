/*
 * Keeps payment state in a singleton: a logger, a mutable Config, and one PayChannelFactory.
 * configure edits the current Config in place and then calls applyConfig, which passes its
 * wxConfig to WxPayConfigHolder. payCreate reads a CommonPayInfo from the route's "pay_info"
 * entry. It copies the WeChat fields into an OrderInfoWx and starts payment through a channel
 * built on the current top Activity.
 */
package app.pay

import android.app.Activity
import android.content.Context
import app.common3.AppGlobals
import app.log6.LogFacade
import app.log7.PayLog
import app.pay2.PayChannel
import app.route2.Route
import com.cydanix.core.common.data.pay.CommonPayInfo
import com.daltavia.core.pay.wx.OrderInfoWx
import com.daltavia.core.pay.wx.WxPayConfigHolder
import com.daltavia.core.pay.wx.WxPayConfigHolder.WxConfig
import pay.channel.PayChannelFactory
import pay.channel.PayChannelFactoryImpl

object PayModule2 {
    /**
     * Renaming the getter avoids a JVM signature clash with the explicit getLogger function below.
     */
    @get:JvmName("loggerValue")
    val logger = LogFacade.newModule("core-pay")

    /** The module itself, for callers that read PayModule2.instance.getLogger(). */
    @JvmStatic
    val instance: PayModule2 get() = this

    fun getLogger() = logger

    var config: Config = Config()

    @JvmStatic
    fun applyConfig(context: Context, newConfig: Config?) {
        // A null newConfig keeps the current Config, and its wxConfig, possibly null, is still
        // pushed to the holder.
        newConfig?.let {
            config = it
        }
        WxPayConfigHolder.setConfig(config.wxConfig)
    }

    @JvmStatic
    fun configure(context: Context, init: Config.() -> Unit) {
        init(config)
        applyConfig(context, config)
    }


    data class Config(
        var wxConfig: WxConfig? = null
    ) {
        fun configureWx(init: WxConfig.() -> Unit) {
            // Replaces any earlier wxConfig with a fresh instance instead of editing the existing
            // one.
            wxConfig = WxConfig().apply(init)
        }
    }

    val payService: PayChannelFactory = PayChannelFactoryImpl()


    fun payCreate(requireRoute: Route) {
        val data = requireRoute.getObject(
            "pay_info",
            CommonPayInfo::class.java
        )
        PayLog.logger.i("PayModule", "payCreate:: data=$data")
        val payMethod = data?.pay_method
        // With no top Activity the method returns quietly before any channel is created.
        val topActivity: Activity = AppGlobals.instance.getTopActivity() ?: return
        // Only "weixin" starts a payment; any other or null method does nothing.
        when (payMethod) {
            "weixin" -> {
                val wxData = OrderInfoWx()
                wxData.out_trade_no = data?.pays?.out_trade_no
                wxData.appId = data?.pays?.weixin?.appid
                wxData.nonceStr = data?.pays?.weixin?.noncestr
                wxData.packageValue = data?.pays?.weixin?.packages
                wxData.partnerId = data?.pays?.weixin?.partnerid
                wxData.prepayId = data?.pays?.weixin?.prepay_id
                wxData.timeStamp = data?.pays?.weixin?.timestamp
                wxData.sign = data?.pays?.weixin?.sign
                // A null channel means startPay is skipped through the safe call.
                val payHandler = payService.createChannel(topActivity, PayChannel.WXSDK.key)
                payHandler?.startPay(wxData)
            }

            else -> {}
        }
    }

}
