package com.cydanix.dranolor.dranolor_api.bean

import app.live.room.PlayPanelType
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * How the room's gift panel opens (the "gift_panel" dialog event): the tab it starts on, and
 * whether it uses the new-member panel.
 */
class OpenQuadeLioBean : BaseBean() {
    var firstMode: PlayPanelType? = null
    var useNewMemberPanel: Boolean = false
    /** The member the panel opens on; null opens it on the room's owner. */
    var target: Member? = null
}
