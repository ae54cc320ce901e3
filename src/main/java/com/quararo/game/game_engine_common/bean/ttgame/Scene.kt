/*
 * Data holder for a scene's id, name and list of dependency strings, all nullable.
 */
package com.quararo.game.game_engine_common.bean.ttgame

import com.daltavia.core.common.bean.BaseBean

data class Scene(
    val deps: List<String>?,
    val id: String?,
    val name: String?
) : BaseBean()
