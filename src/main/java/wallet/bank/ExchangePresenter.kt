/*
 * Sends a coin exchange for a member and amount to the wallet API, then reports the result to the
 * view, which may be null.
 */
package wallet.bank

import member.wallet.request.WalletApi
import member.wallet.request.WalletManager
import wallet.bank.contract.ExchangeCallback

class ExchangePresenter(mView: ExchangeCallback?) {
    private var model: WalletApi
    var view: ExchangeCallback? = null

    init {
        model = WalletManager.walletApi
        view = mView
    }

    fun exchange(memberId: String?, money: Int?) {
        // If the view is null when the call returns, the result is dropped.
        model.exchangeCoin(memberId, money) { success, bean ->
            view?.onExchangeFinish(success, bean)
        }
    }
}
