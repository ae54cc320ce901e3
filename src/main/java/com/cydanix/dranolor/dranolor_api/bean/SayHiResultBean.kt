package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The answer to a say-hi to several members (sayHiToIds): until when further say-hi is limited.
 */
class SayHiResultBean : BaseBean() {
    var limit_deadline: Long = 0L
}
