/*
 * Keeps the member panel that callers must set first and forwards show and hide calls to it,
 * logging an error when none is set.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import com.cydanix.core.common.data.member.Member
import app.res.values.GiftConfig.logger
import app.live.room.PanelPage
import app.gift.panel.MemberPanel
import giftmember.IGiftMemberPanel

class GiftMemberPanelManager : IGiftMemberPanel {

    val logTag: String = "GiftMemberPanel"

    /**
     * The property setter gets a different JVM name because its default name would clash with the
     * setMemberPanel override below, which has the same signature.
     */
    @set:JvmName("assignMemberPanel")
    var memberPanel: MemberPanel? = null

    override fun setMemberPanel(panel: MemberPanel?) {
        memberPanel = panel
    }
    var listener: PanelPage? = null

    override fun hideMemberPanel() {
        if (memberPanel == null) {
            logger.e(logTag, "hideMemberPanel:: member == null need setMemberPanel()")
        }
        memberPanel?.hide()
    }

    /**
     * Accepts any Member subtype. A null info is not handed to the panel.
     */
    override fun <T : Member> showMemberPanel(info: T?) {
        if (memberPanel == null) {
            logger.e(logTag, "showMemberPanel:: member == null need setMemberPanel()")
        }
        info?.let { memberPanel?.setData(it) }
    }
}
