package cn.com.elradex.login.captcha.mvp.presenter

import cn.com.elradex.login.captcha.mvp.contract.EducationView
import cn.com.elradex.login.captcha.mvp.model.EducationModel

/** Runs the education step's school check and reports it to [view]. */
class EducationPresenter(private val view: EducationView, private val model: EducationModel) {

    /** Checks the school in [params] ("is_college", "school") against the education. */
    fun searchSchool(params: Map<String, Any?>) {
        view.onStateChanged(true)
        model.verifySchool(params) { bean ->
            view.onStateChanged(false)
            view.onSchoolResult(bean)
        }
    }
}
