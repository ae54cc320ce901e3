package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

/**
 * One page of the playmate list (getPlaymateList): the members and whether more pages follow.
 */
class PublicLivePlaymateWrapper : BaseBean() {
    var list: MutableList<DranoLorMember>? = null
    var has_more: Boolean? = null
}
