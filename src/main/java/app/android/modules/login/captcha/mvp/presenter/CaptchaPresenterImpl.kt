package app.android.modules.login.captcha.mvp.presenter

import app.android.modules.login.captcha.mvp.contract.SexStepView
import cn.com.elradex.login.captcha.model.CaptchaModel

/** The sex step's presenter: saves the picked sex into the member's info. */
class CaptchaPresenterImpl(private val view: SexStepView, private val model: CaptchaModel) {

    fun register(memberId: String, sex: String) {
        model.updateInfo(mapOf("member_id" to memberId, "sex" to sex)) { success, error ->
            if (success) view.onRegisterStep(sex) else view.enableClicks(error)
        }
    }
}
