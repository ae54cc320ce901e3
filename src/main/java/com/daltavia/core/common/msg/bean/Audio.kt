/*
 * Holds one audio message's id, data and playback length in seconds; Gson reads the id from the
 * JSON key "id".
 */
package com.daltavia.core.common.msg.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName

class Audio : BaseBean() {
    // 音频 id
    @SerializedName("id")
    var audio_id: String? = null
    // 音频数据
    var content: String? = null
    // 音频播放（时长）
    var duration_in_second: Int = 0
}
