/*
 * Response body with an is_matched flag, default false, plus optional chat_id, tost and scene_name
 * strings.
 */
package cn.com.elradex.home.bean

import com.daltavia.core.common.bean.BaseBean
class LikeOrNotResponseBody : BaseBean() {
    var is_matched = false
    var chat_id: String? = null
    var tost: String? = null
    var scene_name: String? = null
}
