/*
 * Age step presenter contract: submit sends the entered form fields.
 */
package feature.login.captcha.register.core.mvp.contract

interface CaptchaAgePresenter {
    fun submit(params: HashMap<String, String>)
}
