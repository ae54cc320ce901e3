package com.cydanix.dranolor.dranolor_api.ttgame.bean

import lib.core.base.model.bean.BaseBean

data class Scene(
    val deps: List<String>?,
    val id: String?,
    val name: String?
): BaseBean()
