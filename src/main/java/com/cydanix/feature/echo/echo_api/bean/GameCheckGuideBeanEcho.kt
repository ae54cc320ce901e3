package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** Whether the member needs the game guide, and for which game type. */
class GameCheckGuideBeanEcho : BaseBean() {
    var game_type: Int = 0
    var need_guide: Boolean = false
    var partition: Int = 0
}
