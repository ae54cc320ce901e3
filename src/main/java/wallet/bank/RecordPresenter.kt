/*
 * Feeds three kinds of paged record lists into one RecordListCallback view. All three callbacks
 * share a single page counter, so a non-reset call from one continues from the page another
 * reached; passing reset starts again at page 1.
 */
package wallet.bank

import member.wallet.request.WalletApi
import member.wallet.request.WalletManager
import wallet.bank.contract.RecordListCallback
import wallet.bank.contract.VerifyCallback

class RecordPresenter(val mView: RecordListCallback) : VerifyCallback {
    private var pageIndex = 1
    private val repository: WalletApi = WalletManager.getInstance()

    override fun onSmsSent(key: String?, reset: Boolean) {
        if (reset) pageIndex = 1
        // The key argument is unused here; the request always passes 0 and true.
        repository.getIncomeSharingCoinList(pageIndex, 0, true) { success, data ->
            mView.showRecordList(success, reset, data)
            if (success && !data.isNullOrEmpty()) pageIndex++
        }
    }

    override fun onSmsVerified(key: String?, reset: Boolean) {
        if (reset) pageIndex = 1
        repository.getIncomeSharingList(pageIndex, key, true) { success, data ->
            mView.showRecordList(success, reset, data)
            if (success && !data.isNullOrEmpty()) pageIndex++
        }
    }

    override fun onPasswordChecked(reset: Boolean) {
        if (reset) pageIndex = 1
        // Queries the income list filtered by the fixed type string balance_to_score.
        repository.getIncomeList(pageIndex, "balance_to_score") { success, data ->
            mView.showRecordList(success, reset, data)
            if (success && !data.isNullOrEmpty()) pageIndex++
        }
    }

}
