/*
 * Response fields, each exposed through @JvmField as a plain public Java field, with no getters or
 * setters.
 */
package cn.com.elradex.msg.common.bean.net

import com.daltavia.core.common.bean.BaseBean
class MatchResponseBean : BaseBean() {
    @JvmField
    var chat_id: String? = null
    @JvmField
    var is_matched = false
    @JvmField
    var scene_name: String? = null
    @JvmField
    var tost: String? = null
}
