/*
 * state and family_id start null and stay null when the response omits them.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 申请加入家族的结果：state 1 表示已提交申请。
 */
class FamilyApplyResultBean : BaseBean() {
    var state: Int? = null
    var family_id: String? = null
}
