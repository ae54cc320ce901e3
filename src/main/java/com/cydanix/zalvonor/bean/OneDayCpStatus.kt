/*
 * Describes a one-day relation with flags for one-day status and announcing, a relation_status
 * compared against the three companion constants, and expiry and deduction values.
 */
package com.cydanix.zalvonor.bean

import com.daltavia.core.common.bean.BaseBean

class OneDayCpStatus : BaseBean() {
    companion object {
        const val RELATION_STATUS_ONE_DAY = 0
        const val RELATION_STATUS_PERMANENT = 1
        const val RELATION_STATUS_DISSOLVED = 2
    }

    var is_one_day_cp: Boolean? = null
    var can_announce: Boolean? = null
    var relation_status: Int? = null
    var cp_expire_at: Long? = null
    var deduct_amount: Long? = null
    var deduct_expire_at: Long? = null
}
