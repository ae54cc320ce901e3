/*
 * Describes one scene of a Game by its id and name, with a list of dependency strings.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

data class Scene(
    val deps: List<String>?,
    val id: String?,
    val name: String?
): BaseBean()
