/*
 * Implements AccountBindCallback by passing the entered account and phone number to
 * bindAlipayAccount on the WalletManager instance, then reporting success and both values back to
 * onBindFinish.
 */
package wallet.bank

import member.wallet.request.WalletManager
import member.wallet.request.WalletApi
import wallet.bank.contract.AccountBindCallback
import wallet.bank.contract.BindCallback

internal class BankBindPresenter(mView: BindCallback) : AccountBindCallback {
    val view: BindCallback? = mView
    private val repository: WalletApi = WalletManager.getInstance()
    override fun onAccountBound(bankCount: String, phoneNumber: String) {
        repository.bindAlipayAccount(bankCount, phoneNumber) { isSuccess -> view?.onBindFinish(isSuccess, bankCount, phoneNumber) }
    }
}
