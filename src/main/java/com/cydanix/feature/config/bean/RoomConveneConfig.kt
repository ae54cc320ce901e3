package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** The team convene dialog's level and game-mode choices (room_convene_config). */
class RoomConveneConfig : BaseBean() {
    var levels: List<String>? = null
    var levels_hpjy: List<String>? = null
    var modes_hpjy: List<Mode>? = null

    /** One game mode: its name and the maps, team sizes and views it offers. */
    class Mode : BaseBean() {
        var mode_name: String? = null
        var mode_maps: List<String>? = null
        var mode_count: List<String>? = null
        var mode_view: List<String>? = null
    }
}
