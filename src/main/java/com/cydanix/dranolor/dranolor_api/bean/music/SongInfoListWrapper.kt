package com.cydanix.dranolor.dranolor_api.bean.music

import com.daltavia.core.common.bean.BaseBean
import com.quararo.cydanix.dranolor.common.bean.SongInfo

/** The songs of a room's play list. */
class SongInfoListWrapper : BaseBean() {
    var list: List<SongInfo>? = null
}
