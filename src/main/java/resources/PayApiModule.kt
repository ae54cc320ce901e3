/*
 * Holds the pay feature's logger and three route-driven entry points. One passes configuration to
 * PayModule2. One builds a Product and a list of pay methods from route fields and opens the
 * pay-method screen. One either builds the rose-purchase dialog route or, while a game runs on the
 * live page, at most shows a balance toast.
 */
package resources

import android.content.Context
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.pay.PayModule2
import app.route2.Route
import app.router.config.Router
import com.pay.api.bean.PayMethod
import com.pay.api.bean.Product
import com.cydanix.pay.api.ui.pay.PayMethodFragment

internal object PayApiModule {

    val log = LogFacade.newModule("feature:pay-api")
    var debugEnabled: Boolean = false

    fun initPay(context: Context, block: PayModule2.Config.() -> Unit) {
        PayModule2.configure(context, block)
    }

    fun payWithMethod(param: Route) {
        val source = param.getString("source", "")
        val price = param.getString("price", "0")
        val productId = param.getString("product_id", "")
        val skuCount = param.getInt("sku_count", 1)
        val methods = param.getString("methods", "")
        val payMethodList = mutableListOf<PayMethod>()
        // Only entries equal to the ALI_PAY or WX_PAY key are kept, in the given order; unknown or
        // blank entries are dropped, and a repeated key adds the same method again.
        methods?.split(",")?.forEach {
            if (it == PayMethod.ALI_PAY.key) {
                payMethodList.add(PayMethod.ALI_PAY)
            }
            if (it == PayMethod.WX_PAY.key) {
                payMethodList.add(PayMethod.WX_PAY)
            }
        }
        log.i(
            "PayApiModule",
            "payWithMethod::source:$source,price:$price,product_id:$productId,sku_count:$skuCount,methods:$methods"
        )
        NavigatorHolder.navigateTo(
            PayMethodFragment(
                source, Product().apply {
                    id = productId
                    sku_count = skuCount
                    this.price = price
                }, payMethodList
            )
        )
    }

    fun showBuyRoseDialog(route: Route) {
        val hasToast = route.getBoolean("has_toast", false)
        val from = route.getString("from", "")

        // Outside the default package the game check is skipped and the dialog route is always
        // built.
        if (AppGlobals.isDefaultPackage()) {
            // 在直播页玩游戏时不弹购买弹窗，按来源只提示余额不足
            val isGaming =
                Router.navigate2("/get/dranolor/is_playing_game") == true

            // Both router queries must return exactly true; a null or non-Boolean result counts as
            // false, so the dialog route is built.
            if (isGaming && Router.navigate2("/in/live_page") == true) {
                if (!hasToast) {
                    // Only these two from values produce the toast, and only when has_toast is
                    // false; every other in-game case returns without any message.
                    val haveTo = listOf("50101", "10004")
                    if (from in haveTo) {
                        ToastUtils.showToast("金币余额不足")
                    }
                }
                return
            }
        }
        val title = route.getString("title", null)
        val scene = route.getString("scene", null)
        Router.buildRoute("/pay/buy_rose_dialog_inner")
            .addParameter("title", title)
            .addParameter("scene", scene).build()
    }
}
