/*
 * Configures a gift member panel's listener, member source and new-panel flag.
 */
package app.gift.panel

interface GiftMemberPanelConfig {
    fun setMemberListener(listener: MemberPanel.MemberPanelListener?)
    fun setUseNewMemberPanel(useNew: Boolean)
    fun setGiftMemberListProvider(provider: MemberListProvider?)
}
