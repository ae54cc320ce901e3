package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A scene of the pretend-CP game (live_pretend_cp_config.scene_list). */
class PretendCpSceneBean : BaseBean() {
    var id: Int? = null
    var name: String? = null
    /** The scene's picture. */
    var url: String? = null
    var lv: Int? = null
    var love_val: Long? = null
    var game_icon: String? = null
    var selected: Boolean? = null
}
