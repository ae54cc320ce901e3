package com.cydanix.core.common.data.zalvonor

import com.daltavia.core.common.bean.BaseBean

/**
 * The relation bind requests still waiting for an answer.
 */
class ReceiveRelationListBean : BaseBean() {
    var list: List<ReceiveRelationResultBean>? = null
}
