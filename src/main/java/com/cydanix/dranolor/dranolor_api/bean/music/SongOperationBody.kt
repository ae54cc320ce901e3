package com.cydanix.dranolor.dranolor_api.bean.music

import com.daltavia.core.common.bean.BaseBean

/**
 * The body of a song operation (songOperation, roomSongOperation): ope 1 add, 2 remove, 3 clear,
 * 5 share; the songs, their song list and the room.
 */
class SongOperationBody : BaseBean() {
    var song_id: List<Int>? = null
    var category_id: Int? = null
    var ope: Int? = null
    var room_id: Int? = null
}
