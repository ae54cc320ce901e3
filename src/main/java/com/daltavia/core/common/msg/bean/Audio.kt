package com.daltavia.core.common.msg.bean

import com.daltavia.core.common.bean.BaseBean
import g.i.b.x.c_2

/**
 * duration_in_second is counted in seconds and stays 0 until set.
 */
class Audio : BaseBean() {
    // 音频 id
    @c_2("id")
    var audio_id: String? = null
    // 音频数据
    var content: String? = null
    // 音频播放（时长）
    var duration_in_second: Int = 0
}
