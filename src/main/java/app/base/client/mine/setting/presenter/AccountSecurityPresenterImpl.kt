/*
 * Starts account cancellation by showing the loading indicator and posting the request. The
 * server's answer, the bean holding the phone the cancellation is checked on, goes to the view.
 */
package app.base.client.mine.setting.presenter

import app.base.client.mine.setting.contract.AccountSecurityPresenter
import app.base.client.mine.setting.contract.AccountSecurityView
import app.base.client.mine.setting.model.AccountSecurityModel
import app.common.request.HttpLauncher

class AccountSecurityPresenterImpl(private val view: AccountSecurityView, private val model: AccountSecurityModel) : AccountSecurityPresenter {

    override fun requestLogout() {
        view.showLoading(true)
        HttpLauncher.enqueue(model.api.requestLogout()) {
            // bean may be null, and the view receives it as it is.
            onSuccess { _, bean -> view.showCancelAccount(bean) }
            // A server error and a transport failure both end in the same view callback.
            onError { _, _ -> view.onLogoutRequestFailed() }
            onFailure { _, _ -> view.onLogoutRequestFailed() }
            // The loading shown above is turned off here.
            onFinish { view.showLoading(false) }
        }
    }
}
