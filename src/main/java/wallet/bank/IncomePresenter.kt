/*
 * Loads paged income lists into an IncomeListCallback view. Both loaders share one page counter,
 * and onOperationError only stores the key that onOperationSuccess later sends, so it must be
 * called first for that key to apply.
 */
package wallet.bank

import member.wallet.request.WalletApi
import member.wallet.request.WalletManager
import wallet.bank.contract.IncomeListCallback
import wallet.bank.contract.WalletOperationCallback

class IncomePresenter(val mView: IncomeListCallback) : WalletOperationCallback {
    private var pageIndex = 1
    private val repository: WalletApi = WalletManager.getInstance()
    private var queryKey: String? = null

    override fun onOperationSuccess(key: String?, reset: Boolean) {
        if (reset) pageIndex = 1
        repository.getIncomeSharingCoinList(pageIndex, 2, false, queryKey) { success, data ->
            mView.showIncomeList(success, reset, data)
            // The page advances only on a successful, non-empty reply. For example, reset sets
            // page 1, a hit moves it to 2, and an empty or failed reply keeps it at 2.
            if (success && !data.isNullOrEmpty()) pageIndex++
        }
    }

    override fun onOperationError(key: String?) {
        queryKey = key
    }

    override fun onOperationResult(key: String?, reset: Boolean) {
        if (reset) pageIndex = 1
        repository.getIncomeSharingList(pageIndex, key, false) { success, data ->
            mView.showIncomeList(success, reset, data)
            if (success && !data.isNullOrEmpty()) pageIndex++
        }
    }
}
