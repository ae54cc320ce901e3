/*
 * Extends the base profile with fields for rooms, cards, tags, the personality test result and
 * education. It adds constants for card kinds and for a separate series of kinds.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.LiveStatus

open class Member : BaseMemberBean() {
    @JvmField var height = 0
    @JvmField var auth_show = 0

    @JvmField var room: LiveStatus? = null
    @JvmField var room_tag: RoomTag? = null

    @JvmField var is_danger = false
    @JvmField var can_speak = false
    /**
     * These flags are separate from is_vip and is_svip in the base class, which are the only ones
     * isVipOrSvip reads.
     */
    @JvmField var is_vip_flag = false
    @JvmField var is_svip_flag = false

    @JvmField var isSelected = false

    // 卡片类型
    @JvmField var card_type = 0
    @JvmField var isRollBackCard = false

    // 与自己的共同标签个数
    @JvmField var sameTagsNum = 0
    // 主动滑卡还是引导卡
    @JvmField var isSwipeLike = false
    var mode: Int? = null

    // 标签
    @JvmField var tag: Int? = 0
    var match_type: Int? = null

    @JvmField var say: String? = null

    var source: String? = null

    @JvmField var isHost = false
    @JvmField var character: CharacterTestResult? = null
    @JvmField var label_name: String? = null
    @JvmField var education = 0

    /**
     * card_type defaults to 0, the value of CARD_DEFAULT. The first five constants run from 0 to 4
     * as one series.
     */
    companion object {
        const val DEFAULT = 0

        const val NEW_REAL_NAME = 1

        const val NEW_ALREADY_AUTH = 2

        const val REAL_NAME = 3

        const val VIDEO = 4

        // 默认卡片
        const val CARD_DEFAULT = 0

        // 快速匹配
        const val CARD_QUICK_MATCH = 1

        // 对话框
        const val CARD_DIALOG = 2

        // 卡通
        const val CARD_CARTOON = 3
    }
}
