package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

/** The result of cancelling a relation. */
class RelationCancelBean : BaseBean() {
    var status: Int? = null
}
