/*
 * Holds the list of Game entries and a server URL.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

data class MiniGameConfig(
    val games: List<Game>?,
    val serverUrl: String?
): BaseBean()
