package com.cydanix.dranolor.dranolor_api.bean.music

import com.daltavia.core.common.bean.BaseBean

/**
 * One page of shared song lists (songMenuShare).
 */
class SharedMusicWrapper : BaseBean() {
    var list: List<SharedMusic>? = null
}
