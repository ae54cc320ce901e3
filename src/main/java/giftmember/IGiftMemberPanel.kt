package giftmember

import app.gift.panel.MemberPanel
import com.cydanix.core.common.data.member.Member

/**
 * The member panel part of a gift panel (GiftMemberPanelManager implements it): which member panel
 * view is active, and showing or hiding it.
 */
interface IGiftMemberPanel {
    fun setMemberPanel(panel: MemberPanel?)
    fun hideMemberPanel()
    fun <T : Member> showMemberPanel(info: T?)
}
