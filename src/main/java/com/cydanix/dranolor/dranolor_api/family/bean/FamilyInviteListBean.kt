/*
 * has_more defaults to false, so a response without it reads as the last page.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * 可邀请加入家族的成员的一页。
 */
class FamilyInviteListBean : BaseBean() {
    var has_more: Boolean = false
    var list: List<Member>? = null
}
