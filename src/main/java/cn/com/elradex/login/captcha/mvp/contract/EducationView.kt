package cn.com.elradex.login.captcha.mvp.contract

import cn.com.elradex.login.captcha.bean.VeryEduSchoolResultBean

/** The sign-up education step, as its presenter sees it. */
interface EducationView {
    /** The server's answer whether the school fits the chosen education. */
    fun onSchoolResult(bean: VeryEduSchoolResultBean?)

    /** A check started (true) or finished (false). */
    fun onStateChanged(state: Boolean)
}
