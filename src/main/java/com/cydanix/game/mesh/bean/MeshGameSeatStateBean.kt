/*
 * Data bean of nullable optType, userId and seat; generated equality ignores inherited BaseBean
 * state.
 */
package com.cydanix.game.mesh.bean

import com.daltavia.core.common.bean.BaseBean

data class MeshGameSeatStateBean(
    var optType: Int? = null,
    var userId: String? = null,
    var seat: Int? = null
) : BaseBean()
