/*
 * Route handlers for converting points and withdrawing cash. Each reads Route parameters and calls
 * the shared WalletApi, then reports through a RouterCallback that completes later or by building
 * further routes. withdrawToCash chains "/points/to/cash" and then "/real/goto/withdraw", whose
 * parameter names match those bindWithdrawAccount reads. A successful Alipay withdrawal is stored
 * as a flag in default storage, which hasWithdrawSuccess reads and clearWithdrawSuccess resets.
 */
package app.member.wallet

import app.common3.ChannelManager
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.log6.LogFacade
import app.route2.Route
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import app.task3.Threads
import callback.RouterCallback
import com.cydanix.core.common.data.alipay.AlipayLoginResponse
import com.cydanix.core.common.data.wechat.WeChatLoginResponse
import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import com.cydanix.feature.config.bean.AppConfiguration
import member.wallet.request.WalletApi
import member.wallet.request.WalletManager

/**
 * 提现模块路由网关
 */
object WalletRouter {
    private const val TAG = "MemberWalletModule"

    /**
     * Every handler here goes through this one WalletApi instance, taken when the object
     * initializes.
     */
    val walletModule: WalletApi = WalletManager.getInstance()

    fun checkPointsBalance(requireRoute: Route): RouterCallback<Boolean> {
        val result = RouterCallback<Boolean>()
        val point = requireRoute.getLong("points")
        // A zero or negative points value returns the callback without ever completing it.
        if (point <= 0) return result
        walletModule.getBill(AuthSession.getUserId()) { success, bill ->
            if (success) {
                // Matches the exchange tier whose score equals the requested points exactly; with
                // no matching tier, item is null and the balance check applies.
                val item = bill?.score_to_balance?.find { it.score == point }
                // 首次兑换不校验余额
                if (item?.first_time == true) {
                    // First-time tiers complete with updatePrivacy's result, called with the
                    // points and 0, without reading the balance.
                    walletModule.updatePrivacy(point, 0) { ok ->
                        result.complete(ok)
                    }
                } else {
                    // A missing bill or balance counts as 0. For example, points 500 with balance
                    // 300 shows the toast and completes false, while balance 500 completes true.
                    val balance = bill?.balance ?: 0L
                    if (balance < point) ToastUtils.showToast("余额不足")
                    result.complete(balance >= point)
                }
            } else {
                result.complete(false)
            }
        }
        return result
    }

    fun checkWithdraw(requireRoute: Route): RouterCallback<WithDrawCheckResultBean?> {
        val result = RouterCallback<WithDrawCheckResultBean?>()
        // When the alipay withdraw switch in the configuration is on, the server check decides the
        // result, and a failed check completes with null.
        val config = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
        val closed = config?.tt_ab_switch?.ab_alipay_withdraw?.is_switch_on == true
        if (closed) {
            walletModule.checkWithdraw { success, bean ->
                if (success) {
                    result.complete(bean)
                } else {
                    result.complete(null)
                }
            }
            return result
        }
        // With the switch off or no configuration, null is delivered 100 ms later on the main
        // thread, after this method has already returned the callback.
        Threads.runOnMainDelayed(100) { result.complete(null) }
        return result
    }

    fun withdrawToCash(requireRoute: Route) {
        // The same amount goes to the exchange route as points and then, once that reports true,
        // as the withdraw money along with the type.
        val amount = requireRoute.getLong("amount")
        val type = requireRoute.getString("type")
        // If build returns something other than a RouterCallback, the chain stops and nothing is
        // withdrawn.
        val pointsResult = Router.buildRoute("/points/to/cash")
            .addParameter("points", amount).build() as? RouterCallback<Boolean>
        pointsResult?.subscribe { success ->
            if (success) {
                Router.buildRoute("/real/goto/withdraw")
                    .addParameter("with_draw_money", amount)
                    .addParameter("with_draw_type", type)
                    .build()
            }
        }
    }

    fun bindWithdrawAccount(requireRoute: Route) {
        val amount = requireRoute.getLong("with_draw_money")
        // Zero or negative amounts stop before any account binding.
        if (amount <= 0) return
        val type = requireRoute.getString("with_draw_type")
        // Only the exact type "weixin" takes the WeChat path; any other value, including null,
        // goes to Alipay.
        if (type == "weixin") {
            val bindResult = Router.buildRoute("/login/wechat/bind").build() as RouterCallback<WeChatLoginResponse>
            bindResult.subscribe { wechatLoginResponse ->
                LogFacade.info(TAG, "wechatLoginResponse::$wechatLoginResponse")
                // The WeChat bind returns a code, and updateAccount binds that code with the
                // current channel. Withdraw then runs with type 2, and on success the WeChat pay
                // confirmation opens with the returned wechat_query.
                if (wechatLoginResponse.success == true) {
                    val code = wechatLoginResponse.code
                    walletModule.updateAccount(code, ChannelManager.getChannel()) { bindWechat ->
                        LogFacade.info(TAG, "bindWechat::$bindWechat")
                        if (bindWechat) {
                            // Failures on this path are only logged or ignored; unlike Alipay, no
                            // toast is shown.
                            walletModule.withdraw(amount, 2, null) { success, withDrawResult, apiResult ->
                                val query = withDrawResult?.wechat_query
                                LogFacade.info(TAG, "postWithDraw::withDrawResult:$withDrawResult,apiResult:$apiResult,query:$query")
                                if (success) {
                                    Router.buildRoute("/confirm/wechat/pay")
                                        .addParameter("query", query).build()
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The Alipay bind supplies auth_code to checkPayPassword, and only a true result
            // starts withdraw with type 3.
            val bindResult = Router.buildRoute("/login/alipay/bind").build() as RouterCallback<AlipayLoginResponse>
            bindResult.subscribe { result ->
                if (result.success == true) {
                    val authCode = result.auth_code
                    walletModule.checkPayPassword(authCode) { bindSuccess ->
                        if (bindSuccess) {
                            walletModule.withdraw(amount, 3, null) { success, withDrawResult, apiResult ->
                                LogFacade.info(TAG, "postWithDraw::alipay success:$success,withDrawResult:$withDrawResult,apiResult:$apiResult")
                                if (success) {
                                    // This is the flag that hasWithdrawSuccess reads back and
                                    // clearWithdrawSuccess sets to false.
                                    StorageManager.defaultStorage.put("alipay_has_withdraw_success", true)
                                    ToastUtils.showToast("提现成功")
                                } else {
                                    ToastUtils.showToast("提现失败")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun hasWithdrawSuccess(requireRoute: Route): Boolean {
        // Returns false until an Alipay withdrawal has been recorded.
        return StorageManager.defaultStorage.getBoolean("alipay_has_withdraw_success", false)
    }

    fun clearWithdrawSuccess(requireRoute: Route) {
        StorageManager.defaultStorage.put("alipay_has_withdraw_success", false)
    }
}
