/*
 * Connects a WalletView to the wallet repository: each method starts one request and passes the
 * reply to a matching view method, or to a caller-supplied callback for withdraw status and Alipay
 * auth parameters. Points exchange is checked locally first, and member info is read from the
 * current AuthSession rather than requested.
 */
package wallet.bank

import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthParamsResult
import com.daltavia.core.common.api.ApiResult
import app.common3.showToast
import app.session.AuthSession
import member.wallet.request.WalletApi
import member.wallet.request.WalletManager
import wallet.bank.contract.BillInfoLoader
import wallet.bank.contract.WalletView

class WalletPresenter(val view: WalletView?) : BillInfoLoader {

    private val repository: WalletApi = WalletManager.getInstance()

    fun observeState(cb: (Boolean) -> Unit) {
        repository.fetchWithdrawStatus(cb)
    }

    override fun loadBillInfo(id: String?, reset: Boolean) {
        // Bill data reaches the view only on success; a failed request is dropped without telling
        // the view.
        repository.getBill(id) { success, data ->
            if (success) {
                view?.showBillsInfo(data, reset)
            }
        }
    }

    /** 判断可否体现并展示体现信息 */
    fun checkWithdrawPreview(money: Long?) {
        // A null amount is sent as 0.
        repository.previewWithdraw(
            (money ?: 0).toLong()
        ) { result1: Boolean, available: WithDrawPreviewBean?, result: ApiResult? ->
            view?.onWithDrawInfoChecked(
                result1, available, result
            )
        }
    }

    /** 检查支付宝授权状态 */
    fun checkZfbStatus() {
        repository.authAlipay { success, result ->
            view?.onZfbStatusChecked(success, result)
        }
    }

    /** 积分兑换，type 为 2 时兑换余额 */
    fun exchange(bean: ExchangeTypeBean, type: Int) {
        val score = bean.score
        // This score check runs for every type, including type 2, which then sends only the
        // balance.
        if (score <= 0) {
            showToast("要兑换的积分不能为空或负值")
            return
        }
        if (type == 2) {
            val balance = bean.balance
            if (balance <= 0) {
                showToast("要兑换的余额不能为空或负值")
                return
            }
            // Type 2 posts the balance through cancelCrash and returns, so it never reaches
            // updatePrivacy.
            repository.cancelCrash(
                balance
            ) { success -> if (success) view?.onExchangeSuccess(type) }
            return
        }
        // 类型 0 与 1 以相反的值传给接口
        val kind = when (type) {
            0 -> {
                1
            }

            1 -> {
                0
            }

            else -> return
        }
        repository.updatePrivacy(
            score, kind
        ) { success ->
            if (success) view?.onExchangeSuccess(type)
        }
    }

    /** 获取支付宝身份认证参数 */
    fun observeZfbAuthParams(cb: (Boolean, ZfbAuthParamsResult?) -> Unit) {
        repository.getZfbAuthParams { success, data -> cb(success, data) }
    }

    /**
     * The key argument is ignored; the view gets whatever member AuthSession currently holds.
     */
    fun loadMemberInfo(key: String?) {
        view?.showMemberInfo(
            AuthSession.getInstance().getMember()
        )
    }

    fun verifyZfbFace(key: String?) {
        repository.verifyZfbFace(key) { success, result ->
            view?.onZfbFaceCompleted(success, result)
        }
    }

}
