package com.cydanix.game.mesh.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The short-lived code a mesh game exchanges for the player's session.
 */
class MeshTokenBean : BaseBean() {
    var ssToken: String? = null
}
