/*
 * list holds DranoLorMember rather than the Member type used by the other family beans.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.bean.BaseBean

/**
 * 成员列表。
 */
class MemberListWrapper : BaseBean() {
    var list: List<DranoLorMember>? = null
}
