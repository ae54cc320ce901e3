/*
 * Data bean holding two nullable SongInfo lists, room_song_infos and song_infos, both starting
 * null.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.daltavia.core.common.bean.BaseBean

class SearchSongInfoWrapper : BaseBean() {

    var room_song_infos: List<SongInfo>? = null
    var song_infos: List<SongInfo>? = null
}
