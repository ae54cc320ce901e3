/*
 * Role, counts and rank default to 0 rather than null, so a missing field reads as 0; only name
 * and member_list can be null.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * 家族成员的一个身份分组：名称、人数上限与其中的成员。
 */
class FamilyCategoryItem : BaseBean() {
    var family_role: Int = 0
    var name: String? = null
    var cur_role_count: Int = 0
    var up_role_count: Int = 0
    var rank: Int = 0
    var member_list: List<Member>? = null
}
