package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A room recommended in a popup: the room, the member shown for it and the popup's texts. */
class RecomRoomDialogInfo : BaseBean() {
    var room_id: Int? = null
    var mode: Int? = null
    var alert_type: Int? = null
    var pop_target: Int? = null
    var sub_icons: List<String>? = null
    var avatar_icons: List<String>? = null
    var isMale: Boolean? = null
    var sex: Int? = null
    var avatar_url: String? = null
    var svga_name: String? = null
    var nickname: String? = null
    var age_str: String? = null
    var interest_tag: String? = null
    var extra_tag: String? = null
    var activity_content: String? = null
    var target_id: String? = null
    var content: String? = null
}
