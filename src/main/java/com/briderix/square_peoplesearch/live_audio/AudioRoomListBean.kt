/*
 * Holds one audio room: its ids, its name, the host member, the online count and the members shown
 * as avatars on the card.
 */
package com.briderix.square_peoplesearch.live_audio

import cn.com.elradex.member.bean.Member
import com.daltavia.core.common.bean.BaseBean

class AudioRoomListBean : BaseBean() {

    var live_id: String? = null
    var room_id: String? = null
    var name: String? = null
    var member: Member? = null
    var online_num: Int = 0
    var user_list: List<Member>? = null

}
