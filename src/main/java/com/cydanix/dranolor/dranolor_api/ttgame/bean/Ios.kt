package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

/** The iOS build of a game in the game config; the app reads only the Android entry. */
data class Ios(
    val bundles: List<Bundle>?,
    val url: String?,
): BaseBean()
