package feature.login.captcha.register.core.mvp.presenter

import cn.com.elradex.login.captcha.model.CaptchaModel
import feature.login.captcha.register.core.mvp.contract.CaptchaAgePresenter
import feature.login.captcha.register.core.mvp.contract.CaptchaAgeView

/** The age step's presenter: saves the birthday into the member's info, then the view goes on. */
class CaptchaAgePresenterImpl(private val view: CaptchaAgeView, private val model: CaptchaModel) : CaptchaAgePresenter {

    override fun submit(params: HashMap<String, String>) {
        model.updateInfo(params) { success, _ ->
            if (success) view.goToLastStep()
        }
    }
}
