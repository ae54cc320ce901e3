/*
 * loadAuthInfo fetches the signed-in member through the model and passes it, null included, to the
 * view's onMemberChanged.
 */
package app.main.component.mine.auth.presenter

import app.main.component.mine.auth.contract.AliAuthPresenter
import app.main.component.mine.auth.contract.AuthView
import app.main.component.mine.auth.model.AliAuthModelImpl

class AliAuthPresenterImpl(private val view: AuthView, private val model: AliAuthModelImpl) : AliAuthPresenter {
    override fun loadAuthInfo() {
        model.loadMember { member -> view.onMemberChanged(member) }
    }
}
