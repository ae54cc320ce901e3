package com.cydanix.dranolor.dranolor_api.bean.music

import com.daltavia.core.common.bean.BaseBean

/** A song menu shared with the member; isCheck marks the one picked in the list. */
class SharedMusic : BaseBean() {
    var song_menu_info: SongListInfo? = null
    var isCheck: Boolean = false
    /** The shared song. */
    var song_info: com.cydanix.feature.common.bean.bean.dranolor.SongInfo? = null
}
