/*
 * Loads crash records page by page from the wallet API and passes each result to the view,
 * together with the refresh flag.
 */
package wallet.bank

import member.wallet.request.WalletApi
import member.wallet.request.WalletManager
import wallet.bank.contract.CrashHistoryCallback
import wallet.bank.contract.CrashHistoryLoader

class CrashHistoryPresenter(mView: CrashHistoryCallback) : CrashHistoryLoader {
    private var model: WalletApi
    var view: CrashHistoryCallback
    private var page = 1

    init {
        model = WalletManager.walletApi
        view = mView
    }

    override fun loadCrashHistory(isRefresh: Boolean) {
        // A refresh always asks for page 1. Any other call asks for the page that is stored now.
        if (isRefresh) {
            page = 1
        }
        model.getCrashRecords(page) { success, list ->
            view.showCrashHistoryList(success, isRefresh, list)
            // The page moves forward only after a successful, non-empty load, so an empty or
            // failed load asks for the same page next time.
            if (success && !list.isNullOrEmpty()) {
                page += 1
            }
        }
    }
}
