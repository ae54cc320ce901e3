package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The game entries of the together-play page. */
class GameTabsWrapper : BaseBean() {
    var game_tabs: List<TopEnterBean>? = null
    var game_entry_list: List<TopEnterBean>? = null
}
