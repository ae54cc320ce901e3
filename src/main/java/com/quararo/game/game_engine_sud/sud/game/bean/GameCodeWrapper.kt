/*
 * Holds a game code string and its expiry value as nullable fields.
 */
package com.quararo.game.game_engine_sud.sud.game.bean

import com.daltavia.core.common.bean.BaseBean

class GameCodeWrapper : BaseBean() {
    var code: String? = null
    var expire_date: Long? = null
}
