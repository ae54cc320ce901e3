package com.cydanix.game.mesh.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The configuration the H5 game asks for at start (getConfig): who plays, in which room, with the
 * login code the game exchanges for the player's session.
 */
class MeshGameReturnConfigBean : BaseBean() {
    var appChannel: String? = null
    var appId: Long = 0
    var userId: String? = null
    var code: String? = null
    var roomId: String? = null
    var gameMode: String? = null
    var language: String? = null
    var gameConfig: MeshGameConfig? = null
    var gsp: Int = 0
    var role: Int = 0
}
