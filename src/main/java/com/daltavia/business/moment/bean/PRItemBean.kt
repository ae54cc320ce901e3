package com.daltavia.business.moment.bean

import cn.com.elradex.member.bean.Love
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.common.bean.MomentRoom

/**
 * One card of the people recommendation list (PeopleRecommendBean.list): the member and up to
 * three of their pictures. itemType is the adapter's view type; a card from the server keeps 0,
 * the adapter's own end-of-list footer sets its footer type.
 */
class PRItemBean : BaseBean() {

    var itemType: Int = 0

    var member: PRMember? = null

    var images: List<PRImage>? = null

    /** The recommended member as the card shows them. */
    class PRMember : BaseBean() {
        var id: String? = null
        var nick_name: String? = null
        var avatar_url: String? = null
        var age_str: String? = null

        /** 0 is male and 1 is female, as elsewhere in the app. */
        var sex: Int = 0
        var member_tags: List<PRTag>? = null
        var love: Love? = null
        var member_in_room: MomentRoom? = null
        var avatar_frame: PRAvatarFrame? = null

        val isMale: Boolean
            get() = sex == 0

        val isFemale: Boolean
            get() = sex == 1

        /** True while the member is in a room (member_in_room with a room id). */
        val isInLivingRoom: Boolean
            get() = member_in_room?.in_room_id != null
    }

    /** One tag on the card: its text and its colour (#RRGGBB). */
    class PRTag : BaseBean() {
        var tag_name: String? = null
        var tag_color: String? = null
    }

    /** The avatar frame effect, by SVGA file name. */
    class PRAvatarFrame : BaseBean() {
        var svga_name: String? = null
    }

    /** One picture of the member. */
    class PRImage : BaseBean() {
        var url: String? = null
    }
}
