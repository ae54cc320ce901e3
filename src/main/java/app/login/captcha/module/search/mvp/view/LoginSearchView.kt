package app.login.captcha.module.search.mvp.view

import cn.com.elradex.login.captcha.bean.VeryEduSchoolResultBean

/** The school and profession search of sign-up: the result of checking a college against the level. */
interface LoginSearchView {
    fun onSchoolVerified(result: VeryEduSchoolResultBean?)
    /** Whether the check is done (true) or running (false). */
    fun onStateChanged(succeed: Boolean)
}
