package com.cydanix.dranolor.dranolor_api.bean

import app.live.room.PlayPanelType
import com.daltavia.core.common.bean.BaseBean

/**
 * How the room's gift panel opens (the "gift_panel" dialog event): the tab it starts on, and
 * whether it uses the new-member panel.
 */
class OpenQuadeLioBean : BaseBean() {
    var firstMode: PlayPanelType? = null
    var useNewMemberPanel: Boolean = false
}
