package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * An H5 game of the in-room game engine: where its package is downloaded from and which version.
 */
class MeshGameBean : BaseBean() {
    var gameId: Long = 0
    var gameVersion: String? = null
    var downloadUrl: String? = null
    var useGameMode: Int? = null
    var gsp: Int? = null

    /**
     * The version as a file name part; a missing version reads "0".
     */
    val safeVersion: String
        get() = gameVersion ?: "0"
}
