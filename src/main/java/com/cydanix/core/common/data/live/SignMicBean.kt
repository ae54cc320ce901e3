package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * The on-mic sign-in of a red packet: minutes already on mic today and the seven sign-in days.
 */
class SignMicBean : BaseBean() {
    var live_mins: Long? = null
    var sign_day_data_list: List<SignDayInfoBean>? = null
}
