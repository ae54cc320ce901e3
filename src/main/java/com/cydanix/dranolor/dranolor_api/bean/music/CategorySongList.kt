package com.cydanix.dranolor.dranolor_api.bean.music

import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of the room APIs (returned or sent as it is named). Fields are added as their readers need them.
 */
class CategorySongList : BaseBean() {
    /** The songs of the category (song menu). */
    var list: List<SongInfo>? = null
}
