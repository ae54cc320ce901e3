/*
 * Mutable holder for a top notification with its id, state, display time and type, plus optional
 * encounter or room-pop payloads. toString leaves out both payloads.
 */
package app.msg.notify

import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.cydanix.msg.msg_common.bean.TopEncounterBean

class TopNotifyBean {
    var notifyId: String? = null
    /**
     * state starts at 0, and showTs and type stay -1 until they are set.
     */
    var state: Int = 0
    var showTs: Long = -1 // 展示的时间戳
    var type: Int = -1
    var topEncounter: TopEncounterBean? = null
    var popInfo: RecomRoomPopInfo? = null

    override fun toString(): String {
        return "TopNotifyBean(notifyId=$notifyId, state=$state, showTs=$showTs, type=$type)"
    }

    companion object
}
