/*
 * Sends the ticket through the model with both loading callbacks on and turns them off before
 * reporting. Success calls onRealNameSuccess then onRealNameClose, while failure calls only
 * onRealNameFail.
 */
package app.main.component.mine.auth.presenter

import app.main.component.mine.auth.contract.AuthView
import app.main.component.mine.auth.contract.RealNamePresenter
import cn.com.elradex.login.captcha.mvp.model.AuthRealNameModel

/** A ticket that the server took (a 2xx reply) ends the verification on the page. */
class RealNamePresenterImpl(private val view: AuthView, private val model: AuthRealNameModel) : RealNamePresenter {
    override fun queryResult(ticketId: String?) {
        view.showLoading(true)
        view.setLoadingVisible(true)
        // The model's second value is ignored; only success decides the outcome.
        model.getAliAuthResult(ticketId) { success, _ ->
            view.showLoading(false)
            view.setLoadingVisible(false)
            if (success) {
                view.onRealNameSuccess()
                view.onRealNameClose()
            } else {
                view.onRealNameFail()
            }
        }
    }
}
