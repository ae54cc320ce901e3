/*
 * Mutable progress report: an int state, a float progress and optional error text.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.daltavia.core.common.bean.BaseBean

class TTGameProgressState(
    var state: Int,
    var progress: Float,
    var error: String?=null
) : BaseBean()
