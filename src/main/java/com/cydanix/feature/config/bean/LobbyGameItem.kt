package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A lobby game (lobby_games_cfg.games). */
class LobbyGameItem : BaseBean() {
    var game_type: Int? = null
    var match_game_type: Int? = null
    var max_seats: Int? = null
    var virtual_start_seats: Int? = null
    var cell_gaming_bg_img: String? = null
    var cell_norm_bg_img: String? = null
    var main_bg_img: String? = null
    var bottom_select_img: String? = null
    var bottom_unselect_img: String? = null

    /** Whether this lobby game is the one of the given game type. */
    fun match(gameType: Int): Boolean = game_type == gameType
}
