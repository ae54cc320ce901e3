/*
 * Describes one mini game: its Android and Ios settings, scene list, default scene, name, id and
 * version.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

data class Game(
    val android: Android?,
    val defaultScene: String?,
    val gameName: String?,
    val id: String?,
    val ios: Ios?,
    val scenes: List<Scene>?,
    val version: String?
): BaseBean()
