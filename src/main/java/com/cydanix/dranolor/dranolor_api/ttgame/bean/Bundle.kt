package com.cydanix.dranolor.dranolor_api.ttgame.bean

import lib.core.base.model.bean.BaseBean

data class Bundle(
    val name: String?,
    val version: String?
): BaseBean()
