/*
 * Both counts are nullable and start null, so an absent value stays null rather than 0.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 一项升级条件的进度：当前值与目标值。
 */
class EventProcessBean : BaseBean() {
    var cur_count: Int? = null
    var up_count: Int? = null
}
