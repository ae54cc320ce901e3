package com.cydanix.dranolor.dranolor_api.bean.music

import com.daltavia.core.common.bean.BaseBean
import com.quararo.cydanix.dranolor.common.bean.SongInfo

/** The detail of one song as /song_info answers it. */
class SongInfoWrapper : BaseBean() {
    var song_info: SongInfo? = null
}
