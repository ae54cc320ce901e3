/*
 * All four fields start null; member_list and apply_list share the Member type and differ only by
 * field.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.bean.BaseBean

/**
 * 家族详情：家族房间、成员、待审批的申请与自己在家族中的身份。
 */
class FamilyInfoBean : BaseBean() {
    var room: DranoLorRoom? = null
    var member_list: List<Member>? = null
    var apply_list: List<Member>? = null
    var selfFamilyRole: Int? = null
}
