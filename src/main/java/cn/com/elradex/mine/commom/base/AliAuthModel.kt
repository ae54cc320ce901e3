/*
 * Carries a ticket id, a success flag defaulting to false, a source and a token.
 */
package cn.com.elradex.mine.commom.base

import com.daltavia.core.common.bean.BaseModel

class AliAuthModel : BaseModel() {
    var ticket_id: String? = null
    var success: Boolean = false
    var source: Int? = null
    var token: String? = null
}
