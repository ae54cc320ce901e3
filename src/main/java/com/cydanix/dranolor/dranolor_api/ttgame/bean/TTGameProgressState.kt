package com.cydanix.dranolor.dranolor_api.ttgame.bean

import lib.core.base.model.bean.BaseBean

class TTGameProgressState(
    var state: Int,
    var progress: Float,
    var error: String?=null
) : BaseBean()
