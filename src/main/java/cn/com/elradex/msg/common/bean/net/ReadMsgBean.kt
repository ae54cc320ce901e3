/*
 * Read-state data for a target: id, avatar URL and read time, plus is_vip and rank, which defaults
 * to 1.
 */
package cn.com.elradex.msg.common.bean.net

import com.daltavia.core.common.bean.BaseBean
class ReadMsgBean : BaseBean() {
    var is_vip: Boolean = false
    var rank: Int = 1
    var target_avatar_url: String? = null
    var target_id: String? = null
    var target_read_at: String? = null
}
