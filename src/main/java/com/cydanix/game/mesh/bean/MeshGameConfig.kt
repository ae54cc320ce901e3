package com.cydanix.game.mesh.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The game settings handed to the H5 game inside its configuration.
 */
class MeshGameConfig : BaseBean() {
    var sceneMode: Int = 0
    var currencyIcon: String? = null
}
