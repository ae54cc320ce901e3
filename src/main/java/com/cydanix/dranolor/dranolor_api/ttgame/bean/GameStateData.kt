/*
 * Nullable details of a game state update: ids, the winning team, a success flag, and error text,
 * code and AuthErrorData.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

class GameStateData : BaseBean() {
    var id: String? = null
    var victimId: String? = null
    var attackerId: String? = null
    var winTeamID: String? = null
    var success: Boolean? = null
    var error: String? = null
    var code: Int? = null
    var data: AuthErrorData? = null
}
