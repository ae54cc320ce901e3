/*
 * Age step view: goToLastStep moves on after a successful submit.
 */
package feature.login.captcha.register.core.mvp.contract

interface CaptchaAgeView {
    fun goToLastStep()
}
