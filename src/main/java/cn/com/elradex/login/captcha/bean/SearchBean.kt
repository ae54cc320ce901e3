package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One school or profession found by the sign-up search.
 */
data class SearchBean(var id: Int = 0, var name: String = "") : BaseBean()
