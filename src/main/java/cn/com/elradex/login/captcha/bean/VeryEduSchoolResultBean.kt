/*
 * Holds one nullable Boolean result, which stays null until assigned.
 */
package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean
class VeryEduSchoolResultBean : BaseBean() {
    var res: Boolean? = null
}
