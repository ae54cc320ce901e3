package com.cydanix.dranolor.dranolor_api.bean.peldetia

import com.daltavia.core.common.bean.BaseBean

/**
 * The answer to a red packet rain assist: the intimacy score it earned.
 */
class AssistResultInfo : BaseBean() {
    var imy_score: Int? = null
}
