/*
 * Tells the view the check is running, asks the model to verify the school, then reports it done
 * and passes on the result, which may be null.
 */
package app.login.captcha.module.search.mvp.presenter

import app.login.captcha.module.search.mvp.view.LoginSearchView
import cn.com.elradex.login.captcha.mvp.model.EducationModel

/** Checks a chosen college against the member's education level. */
class SearchPresenter(private val view: LoginSearchView, private val model: EducationModel) {
    fun submitCollege(info: Map<String, Any?>) {
        view.onStateChanged(false)
        model.verifySchool(info) {
            view.onStateChanged(true)
            view.onSchoolVerified(it)
        }
    }
}
