package com.daltavia.feature.login.register

import com.daltavia.core.common.bean.BaseBean

/**
 * What the server proposes to a newly registered member: the A/B layout (version, source) and the
 * chat or room to open first.
 */
class RegChatBean : BaseBean() {
    var version: Int? = null
    var source: Int? = null
    var chat_id: String? = null
    var room_id: Int? = null
    var room_type: Int? = null
    var mode: Int? = null
}
