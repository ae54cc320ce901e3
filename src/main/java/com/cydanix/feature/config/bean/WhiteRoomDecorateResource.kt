package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A decoration resource of the white room (tt_res_config). */
class WhiteRoomDecorateResource : BaseBean() {
    var name: String? = null
    var url: String? = null
    var icon: String? = null
    var show_type: Int? = null
    var background_url: String? = null
    /** The mic seats' background in this decoration. */
    var mic_background_url: String? = null
}
