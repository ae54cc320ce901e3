package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of DranoLorApi (returned or sent as it is named). Fields are added as their readers need them.
 */
class TaskWrapper : BaseBean() {
    var tasks: List<RecruitTask>? = null
}
