package wallet.bank.contract

/**
 * Loads of the exchange record lists; reset restarts from the first page.
 */
interface VerifyCallback {

    fun onSmsSent(id: String?, isRefresh: Boolean)

    fun onSmsVerified(id: String?, isRefresh: Boolean)

    fun onPasswordChecked(isRefresh: Boolean)
}
