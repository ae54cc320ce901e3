package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * One sign-in day: its reward in hundredths of a yuan and its status (1 = already taken).
 */
class SignDayInfoBean : BaseBean() {
    var reward_score: Long? = null
    var status: Int? = null
}
