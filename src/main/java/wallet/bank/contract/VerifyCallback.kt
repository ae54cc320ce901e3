package wallet.bank.contract

/**
 * Loads of the exchange record lists; reset restarts from the first page.
 */
interface VerifyCallback {

    fun onSmsSent(key: String?, reset: Boolean)

    fun onSmsVerified(key: String?, reset: Boolean)

    fun onPasswordChecked(reset: Boolean)
}
