package app.base.client.mine.setting.contract

/** The cancellation's phone check: the code sent, the code checked, and the account cancelled. */
interface CancelAccountView {
    fun showLoading(show: Boolean)
    fun onCaptchaSent()
    fun onCaptchaFailed()
    /** The code was right: the account may be cancelled now. */
    fun onCancelAccount()
    fun onCancelSuccess()
    fun onCancelFailed()
}
