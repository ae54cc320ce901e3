/*
 * Wraps the matching SearchBean list, null when nothing was set.
 */
package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 输入职业或者大学的匹配bean
 */
class SearchResultBean : BaseBean() {
    var professions: List<SearchBean>? = null
}
