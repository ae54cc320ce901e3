package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The TT wall's messages. */
class YoungUserMatchMainBean : BaseBean() {
    var list: List<Data>? = null
    var msg_list: List<Data>? = null

    /** One wall message and its sender; msg_tag_type picks the message's type icon (0 to 3). */
    class Data : BaseBean() {
        var msg_id: String? = null
        var msg_type: Int? = null
        var msg_tag_type: Int? = null
        var content: String? = null
        var created_at: Long? = null
        var member_id: String? = null
        var nickname: String? = null
        var avatar_url: String? = null
    }
}
