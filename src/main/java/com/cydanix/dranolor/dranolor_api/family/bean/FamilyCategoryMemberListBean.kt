/*
 * Wraps the groups in list, which starts null.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 按身份分组的家族成员列表。
 */
class FamilyCategoryMemberListBean : BaseBean() {
    var list: List<FamilyCategoryItem>? = null
}
