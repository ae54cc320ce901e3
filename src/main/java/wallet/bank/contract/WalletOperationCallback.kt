package wallet.bank.contract

/**
 * The success and result callbacks both carry a message plus a flag.
 */
interface WalletOperationCallback {

    fun onOperationError(message: String)

    fun onOperationSuccess(message: String, tag: Boolean)

    fun onOperationResult(message: String, status: Boolean)
}
