/*
 * Runs withdrawals to WeChat or Alipay and a withdraw preview check, and reports each outcome to
 * the view. Each withdrawal first opens a bind route and waits for its LiveResult. For WeChat, the
 * returned code and the current channel go to updateAccount. For Alipay, the returned auth code
 * goes to checkPayPassword. Only when that step succeeds does the presenter call withdraw, with
 * type 2 or 3. Every failure before that point reports onWithDrawFinish(false, …), labelled
 * "weixin" or "alipay". The server code 10005 shows the upload-card dialog instead of a finish.
 */
package wallet.bank

import app.common3.ChannelManager
import app.log6.LogFacade
import app.router.config.Router
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.daltavia.core.common.api.ApiResult
import result.LiveResult
import com.cydanix.core.common.data.alipay.AlipayLoginResponse
import com.cydanix.core.common.data.wechat.WeChatLoginResponse
import member.wallet.request.WalletApi
import member.wallet.request.WalletManager
import wallet.bank.contract.WithdrawActions
import wallet.bank.contract.WithdrawCallback

class WithdrawPresenter(mView: WithdrawCallback) : WithdrawActions {
    /**
     * The log tag is the class's simple name.
     */
    private val TAG = WithdrawPresenter::class.java.simpleName
    private var model: WalletApi
    /**
     * The view is nullable and mutable. Every report below uses a safe call, so once the view is
     * cleared, late async results are dropped.
     */
    var view: WithdrawCallback? = null

    init {
        model = WalletManager.walletApi
        view = mView
    }

    /**
     * 微信提现
     */
    override fun withdrawByWeChat(money: Long?) {
        (Router.buildRoute("/login/wechat/bind").build() as LiveResult<WeChatLoginResponse>)
                .enqueue { wechatLoginResponse ->
                    LogFacade.info(TAG, "wechatLoginResponse::$wechatLoginResponse")
                    // Only success == true continues. A null response, or a false or null success,
                    // ends with a failed finish.
                    if (wechatLoginResponse?.success == true) {
                        val code = wechatLoginResponse?.code
                        // Only a successful account update goes on to the withdraw call. A null
                        // money is sent as 0.
                        model.updateAccount(code, ChannelManager.channel) { success ->
                            if (success) {
                                // withdraw type 2: WeChat
                                model.withdraw(money ?: 0, 2, null) { withdrawSuccess, result, apiResult ->
                                    // code 10005: the server asks for a card upload first
                                    if (apiResult != null && apiResult.code == 10005) {
                                        // Code 10005 takes priority over the success flag. No
                                        // finish is reported, and the dialog receives the full
                                        // ApiResult.
                                        view?.showUploadCardDialog(apiResult)
                                    } else {
                                        if (withdrawSuccess) {
                                            // On success, the confirm route is built with the
                                            // withdraw result's wechat_query, which may be null,
                                            // before the view is told the withdrawal finished.
                                            Router.buildRoute("/confirm/wechat/pay")
                                                    .addParameter("query", result?.wechat_query).build()
                                            view?.onWithDrawFinish(withdrawSuccess, money, "weixin")
                                        } else {
                                            view?.onWithDrawFinish(false, money, "weixin")
                                        }
                                    }
                                }
                            } else {
                                // A failed account update reports failure without calling
                                // withdraw.
                                view?.onWithDrawFinish(false, money, "weixin")
                            }
                        }
                    } else {
                        view?.onWithDrawFinish(false, money, "weixin")
                    }
                }
    }

    /**
     * 提现检测
     */
    override fun checkWithdrawInfo(money: Long?) {
        // A null amount is sent as 0. A null preview or result is replaced by a new default
        // object, so the view's non-null parameters are always filled.
        model.previewWithdraw(money ?: 0) { success, preview, result ->
            view?.onWithDrawInfoChecked(success, preview ?: WithDrawPreviewBean(), result ?: ApiResult())
        }
    }

    /**
     * 支付宝提现
     */
    override fun withdrawByAlipay(money: Long?) {
        (Router.buildRoute("/login/alipay/bind").build() as LiveResult<AlipayLoginResponse>).enqueue { alipayLoginResponse ->
            LogFacade.info(TAG, "alipayLoginResponse::$alipayLoginResponse")
            // This is the same gate as the WeChat flow: anything other than success == true
            // reports an Alipay failure.
            if (alipayLoginResponse?.success == true) {
                val authCode = alipayLoginResponse?.auth_code
                // A false pay-password check ends the flow with a failure before any withdraw
                // call.
                model.checkPayPassword(authCode) { success ->
                    if (success) {
                        // withdraw type 3: Alipay
                        model.withdraw(money ?: 0, 3, null) { withdrawSuccess, result, apiResult ->
                            // code 10005: the server asks for a card upload first
                            if (apiResult != null && apiResult.code == 10005) {
                                view?.showUploadCardDialog(apiResult)
                            } else {
                                // Unlike the WeChat flow, no confirm route is built here. The
                                // withdraw flag goes to the view as it is.
                                view?.onWithDrawFinish(withdrawSuccess, money, "alipay")
                            }
                        }
                    } else {
                        view?.onWithDrawFinish(false, money, "alipay")
                    }
                }
            } else {
                view?.onWithDrawFinish(false, money, "alipay")
            }
        }
    }
}
