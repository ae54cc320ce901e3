/*
 * Sends the phone code, checks it, and cancels the account, each as its own request.
 */
package app.base.client.mine.setting.contract

interface CancelAccountPresenter {
    fun sendCaptcha(phone: String)
    fun submitCaptcha(captcha: String)
    fun cancelAccount(reason: String)
}
