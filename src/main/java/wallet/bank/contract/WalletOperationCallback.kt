package wallet.bank.contract

/**
 * Loads of the income lists: a filter key and whether to restart from the first page.
 */
interface WalletOperationCallback {

    fun onOperationError(key: String?)

    fun onOperationSuccess(key: String?, reset: Boolean)

    fun onOperationResult(key: String?, reset: Boolean)
}
