package com.cydanix.dranolor.dranolor_api.bean.music

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of the room APIs (returned or sent as it is named). Fields are added as their readers need them.
 * The play report of one song: how long it played (seconds) between which mixer positions (ms),
 * in which room and file format.
 */
class SongPlayReportBody : BaseBean() {
    var song_id: Long? = null
    var play_duration: Int? = null
    var file_type: String? = null
    var room_id: Long? = null
    var start_position: Int? = null
    var end_position: Int? = null
}
