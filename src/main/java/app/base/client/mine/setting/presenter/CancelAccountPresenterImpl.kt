/*
 * Runs the cancellation's phone check and the cancellation itself through RequestExecutor.
 * sendCaptcha asks for a code for the phone. submitCaptcha sends the encrypted code with the
 * device's distinct id, and if it is accepted the view may go on to cancelAccount, which calls the
 * logout endpoint. A reply counts as success only when its body reports isSuccess. A missing body,
 * a false flag or a transport failure goes to the matching failure callback.
 */
package app.base.client.mine.setting.presenter

import app.base.client.mine.setting.contract.CancelAccountPresenter
import app.base.client.mine.setting.contract.CancelAccountView
import app.base.client.mine.setting.model.AccountModel
import app.common3.AppGlobals
import app.util7.Crypto as CryptoUtil
import com.daltavia.base.common.utils.DeviceUtil
import lib.core.common.network.RequestExecutor

class CancelAccountPresenterImpl(private val view: CancelAccountView, private val model: AccountModel) : CancelAccountPresenter {

    /**
     * No loading indicator is shown while the code is being sent.
     */
    override fun sendCaptcha(phone: String) {
        val params = hashMapOf("phone" to phone, "action" to "verification")
        RequestExecutor.request(model.api.sendCaptcha(params)) {
            onResponse { _, response -> if (response.body()?.isSuccess == true) view.onCaptchaSent() else view.onCaptchaFailed() }
            onFailure { _, _ -> view.onCaptchaFailed() }
        }
    }

    override fun submitCaptcha(captcha: String) {
        // The code is encrypted with the MEMBER key before it leaves the device.
        val params = hashMapOf(
            "unique_id" to DeviceUtil.getDistinctId(AppGlobals.appContext),
            "captcha" to CryptoUtil.encrypt(captcha, CryptoUtil.CipherKey.MEMBER),
            "action" to "verification")
        view.showLoading(true)
        RequestExecutor.request(model.api.authenticatePhone(params)) {
            onResponse { _, response ->
                view.showLoading(false)
                // A rejected code reuses onCaptchaFailed, the same callback a failed send uses.
                if (response.body()?.isSuccess == true) view.onCancelAccount() else view.onCaptchaFailed()
            }
            onFailure { _, _ -> view.showLoading(false); view.onCaptchaFailed() }
        }
    }

    override fun cancelAccount(reason: String) {
        view.showLoading(true)
        RequestExecutor.request(model.api.logout()) {
            onResponse { _, response ->
                view.showLoading(false)
                if (response.body()?.isSuccess == true) view.onCancelSuccess() else view.onCancelFailed()
            }
            onFailure { _, _ -> view.showLoading(false); view.onCancelFailed() }
        }
    }
}
