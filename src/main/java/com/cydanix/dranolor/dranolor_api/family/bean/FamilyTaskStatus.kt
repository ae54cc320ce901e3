/*
 * Keys are strings; values are untyped and may be null.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 家族任务状态：receivable_map 为可领取奖励的任务。
 */
class FamilyTaskStatus : BaseBean() {
    var receivable_map: Map<String, Any?>? = null
}
