/*
 * Holds a room's nullable id and room_type, plus ext, whose nested ExtInfo carries a leader
 * Member.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class CallTogetherRoom : BaseBean() {
    var id: Int? = null
    var room_type: Int? = null

    class ExtInfo : BaseBean() {
        var leader: Member? = null
    }

    var ext: ExtInfo? = null
}
