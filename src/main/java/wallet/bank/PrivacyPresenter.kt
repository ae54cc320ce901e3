/*
 * When onDone fires, requests the user's privacy list from the repository and passes the success
 * flag and data straight to the view.
 */
package wallet.bank

import member.wallet.request.WalletApi
import member.wallet.request.WalletManager
import wallet.bank.contract.PrivacyCallback
import wallet.bank.contract.SimpleCallback

class PrivacyPresenter(val mView: PrivacyCallback) : SimpleCallback {
    private val repository: WalletApi = WalletManager.getInstance()

    override fun onDone() {
        repository.getUserPrivacyList { success, data -> mView?.showPrivacyList(success, data) }
    }
}
