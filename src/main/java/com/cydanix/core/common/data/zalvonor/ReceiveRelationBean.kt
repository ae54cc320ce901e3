package com.cydanix.core.common.data.zalvonor

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * A relation bind request between member and target: status 0 reached, 1 refused; the gift that
 * came with it and the title shown.
 */
class ReceiveRelationBean : BaseBean() {
    var status: Int? = null
    var member: Member? = null
    var target: Member? = null
    var title: String? = null
    var sub_title: String? = null
    var relation_type: Int? = null
    var gift: Gift? = null
}
