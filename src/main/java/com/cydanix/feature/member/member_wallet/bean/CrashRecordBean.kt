package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** One withdraw record: money in cents, created_at in seconds. */
class CrashRecordBean : BaseBean() {
    var money: Long? = null
    var status_str: String? = null
    var created_at: Long? = null
    var date_title: String? = null
}
