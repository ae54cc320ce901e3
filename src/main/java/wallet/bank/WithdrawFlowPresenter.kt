/*
 * Drives the withdraw steps for a WithdrawFlowView: a status check with 0, an amount preview, the
 * withdraw request, and a final status check with 1. Certain result codes send the flow to a
 * dialog instead.
 */
package wallet.bank

import app.common3.showToast
import member.wallet.request.WalletApi
import member.wallet.request.WalletManager
import wallet.bank.contract.WithdrawFlowView
import wallet.bank.contract.WithdrawView

class WithdrawFlowPresenter(val mView: WithdrawFlowView) : WithdrawView {
    private val repository: WalletApi = WalletManager.getInstance()

    override fun onWithdrawStart() {
        // Only code 8016 shows the agreement dialog; any other reply, even a failure, goes on to
        // the withdraw check.
        repository.checkWithdrawStatus(
            0
        ) { success, result ->
            if (result != null && result.code == 8016) mView.showSignAgreementDialog()
            else mView.proceedWithDrawCheck()
        }
    }

    override fun showWithdrawAmount(money: Long?) {
        repository.previewWithdraw(
            (money ?: 0).toLong()
        ) { success, availableBean, result ->
            if (success) mView.showWithDrawInfo(
                availableBean
            )
        }
    }

    override fun showWithdrawAccount(money: Long?, accountType: String?) {
        // Code 10005 opens the upload-card dialog with the result; otherwise the finish callback
        // gets the success flag.
        repository.withdraw(
            (money ?: 0).toLong(), 0, accountType
        ) { success, amount, result ->
            if (result != null && result.code == 10005) mView?.showUploadCardDialog(
                result
            )
            else mView?.onWithDrawFinish(success)
        }
    }

    override fun onWithdrawEnd() {
        // A failure here is silent; only success shows the toast.
        repository.checkWithdrawStatus(1) { success, result ->
            if (success) showToast("按照实名的信息签约完成")
        }
    }
}
