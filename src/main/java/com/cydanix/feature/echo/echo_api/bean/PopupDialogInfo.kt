package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A room invitation popup: the room, the member shown and the invitation text. */
class PopupDialogInfo : BaseBean() {
    var room_id: Int? = null
    var live_mode: Int? = null
    var pop_target: Int? = null
    var material_user: MaterialUser? = null
    var tags: List<String>? = null
    var invite_text: String? = null

    class MaterialUser : BaseBean() {
        var isMale: Boolean? = null
        var nickname: String? = null
        var avatar_url: String? = null
        var avatar: String? = null
        var age_label: String? = null
        var user_id: String? = null
        var sex: Int? = null
    }
}
