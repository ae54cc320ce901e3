package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A saved quick voice reply: its audio url and length in milliseconds.
 */
class CommonUseAudioBean : BaseBean() {
    var id: String? = null
    var title: String? = null
    var msg_type: Int? = null
    var audio: String? = null
    var audio_duration: Int? = null
}
