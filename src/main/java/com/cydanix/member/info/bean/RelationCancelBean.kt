package com.cydanix.member.info.bean

import com.daltavia.core.common.bean.BaseBean

/** The body of a request that ends an intimate relation (CP, friend, playmate). */
class RelationCancelBean : BaseBean() {
    var action: Int? = null
    var target_id: String? = null
    var type: Int? = null
    var with_byebye_gift: Boolean? = null
    var extra: String? = null
}
