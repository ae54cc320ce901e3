package com.cydanix.game.mesh.bean

import app.logging.LogManager

/**
 * Generated equals, hashCode and copy use only type and params, never inherited LogManager state.
 */
data class MeshGameSeatChangeBean(
    var type: Int? = null,
    var params: String? = null,
): LogManager()
