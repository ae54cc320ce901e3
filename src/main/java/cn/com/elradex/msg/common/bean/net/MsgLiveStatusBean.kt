/*
 * Holds a room_id and an is_live flag that defaults to false.
 */
package cn.com.elradex.msg.common.bean.net

import com.daltavia.core.common.bean.BaseBean
class MsgLiveStatusBean: BaseBean() {
    var room_id: String? = null
    var is_live: Boolean? = false
}
