/*
 * Holds a batch of MsgBean messages with last_msg_id and an is_over flag that defaults to false.
 */
package cn.com.elradex.msg.common.bean.net

import com.daltavia.core.common.msg.bean.MsgBean
import com.daltavia.core.common.bean.BaseBean
class SyncMsgBean : BaseBean() {
    var last_msg_id: String? = null
    var msgs: List<MsgBean>? = null
    var is_over: Boolean? = false
}
