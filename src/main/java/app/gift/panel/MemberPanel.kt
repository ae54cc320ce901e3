package app.gift.panel

import com.cydanix.core.common.data.member.Member

/**
 * 成员面板接口。
 *
 * 展示成员，支持设置数据、收起面板；成员相关事件通过
 * [MemberPanelListener] 通知外部。
 */
interface MemberPanel {

    /**
     * 设置成员数据。
     *
     * @param T 成员数据类型，须为 [Member] 子类
     * @param member 成员数据
     */
    fun <T : Member> setData(member: T)

    /**
     * 收起成员面板。
     */
    fun hide()

    /**
     * 成员面板监听接口。
     *
     * 用于通知外部成员面板中成员列表的变化、用户选中或移除行为。
     */
    interface MemberPanelListener {
        /**
         * 成员列表发生变化时回调。
         *
         * @param members 变化后的成员列表
         */
        fun onMembersChanged(members: List<Member>)

        /**
         * 用户选中某个成员时回调。
         *
         * @param T 所选成员数据类型，须为 [Member] 子类
         * @param member 被选中的成员
         */
        fun <T : Member> onMemberSelected(member: T?)

        /**
         * 某个成员被移除时回调。
         *
         * @param T 被移除成员数据类型，须为 [Member] 子类
         * @param member 被移除的成员
         */
        fun <T : Member> onMemberRemoved(member: T?)
    }
}
