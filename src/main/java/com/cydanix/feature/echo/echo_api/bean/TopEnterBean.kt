package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A game entry of the together-play page (game_ty: the game type, nickname: its title). */
class TopEnterBean : BaseBean() {
    var game_ty: Int = 0
    var nickname: String? = null
    var icon: String? = null
}
