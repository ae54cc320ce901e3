package com.daltavia.business.gift.view.panel.memberpanel

import com.cydanix.core.common.data.member.Member
import app.res.values.GiftConfig.logger
import app.live.room.PanelPage
import app.gift.panel.MemberPanel

class GiftMemberPanelManager {

    val logTag: String = "GiftMemberPanel"

    var memberPanel: MemberPanel? = null
    var listener: PanelPage? = null

    fun hideMemberPanel() {
        // A missing panel is only logged. The safe call below then does nothing.
        if (memberPanel == null) {
            logger.e(logTag, "hideMemberPanel:: member == null need setMemberPanel()")
        }
        memberPanel?.hide()
    }

    /**
     * Accepts any Member subtype. A null info is not handed to the panel.
     */
    fun <T : Member> showMemberPanel(info: T?) {
        if (memberPanel == null) {
            logger.e(logTag, "showMemberPanel:: member == null need setMemberPanel()")
        }
        info?.let { memberPanel?.setData(it) }
    }
}
