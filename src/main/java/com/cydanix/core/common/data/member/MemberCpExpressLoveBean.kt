package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * What expressing love to the CP costs (checkCoupleAchieve).
 */
class MemberCpExpressLoveBean : BaseBean() {
    var gold_num: Int? = null
}
