package com.cydanix.game.mesh.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Generated equals, hashCode and copy use only type and params, never inherited BaseBean state.
 */
data class MeshGameSeatChangeBean(
    var type: Int? = null,
    var params: String? = null,
): BaseBean()
