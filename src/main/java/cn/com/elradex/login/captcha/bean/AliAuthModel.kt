/*
 * Holds a success flag, false until set, plus nullable token, ticket_id and source.
 */
package cn.com.elradex.login.captcha.bean

import com.daltavia.core.common.bean.BaseBean

class AliAuthModel : BaseBean() {
    var success: Boolean = false
    var token: String? = null
    var ticket_id: String? = null
    var source: Int? = null
}
