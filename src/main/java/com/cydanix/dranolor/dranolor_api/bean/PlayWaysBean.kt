package com.cydanix.dranolor.dranolor_api.bean

import androidx.annotation.DrawableRes

/**
 * One play way of the room's bottom menu: a built-in one (playId, playName, local icon) or, with
 * playId -1, a server game that game_id and game_type describe. game_mode_support is false when
 * this app version can't run the game.
 */
data class PlayWaysBean(
    val playId: Int,
    val playName: String,
    @DrawableRes val iconRes: Int,
    val game_mode_support: Boolean = true
) {
    var game_id: String? = null
    var game_icon: String? = null
    var game_type: Int? = null
    var zego_game_id: String? = null
    var tt_game_id: String? = null
    /** Whether the bottom menu lists this entry; the built-in ones are set by the room's mode and config. */
    var show: Boolean = true
}
