/*
 * Forwards an account string received through MessageCallback to the repository's deleteAccount,
 * then reports the success flag and that same string to the view.
 */
package wallet.bank

import member.wallet.request.WalletApi
import member.wallet.request.WalletManager
import wallet.bank.contract.BindFinishCallback
import wallet.bank.contract.MessageCallback

class BankCardPresenter(val mView: BindFinishCallback) : MessageCallback {
    private val repository: WalletApi = WalletManager.getInstance()

    override fun onMessage(bankCount: String) {
        repository.deleteAccount(bankCount) { success: Boolean -> mView?.onBindFinish(success, bankCount) }
    }
}
