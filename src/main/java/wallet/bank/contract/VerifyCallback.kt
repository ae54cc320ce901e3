package wallet.bank.contract

/**
 * Results of SMS sending, SMS verification and the password status check.
 */
interface VerifyCallback {

    fun onSmsSent(code: String, success: Boolean)

    fun onSmsVerified(message: String, success: Boolean)

    fun onPasswordChecked(isSetting: Boolean)
}
