package app.android.modules.login.captcha.mvp.contract

/** The sex step's view: told when its answer is saved, or when it may be picked again. */
interface SexStepView {
    fun onRegisterStep(data: String?)
    fun enableClicks(data: String?)
}
