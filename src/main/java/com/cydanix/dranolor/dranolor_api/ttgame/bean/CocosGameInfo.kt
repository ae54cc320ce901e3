/*
 * Mutable game id, a scene id that defaults to "main", and a downloading flag.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

class CocosGameInfo() : BaseBean() {
    var gameID: String? = null
    var sceneID: String? = "main"
    var isDownloading: Boolean = false
}
