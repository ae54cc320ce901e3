package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The game card of a listed room: its game tag, area, seats taken and free, icon, KTV user tags and
 * the sub tag groups shown on the room row.
 */
class RoomGameCard : BaseBean() {
    var tag_id: Int? = null
    var tag_name: String? = null
    var area: String? = null
    var text_icon: String? = null
    /** The name of the card's tag type, shown as a label on room cards. */
    var tag_type_name: String? = null
    var member_cur_count: Int? = null
    var member_up_count: Int? = null
    var ktv_tags: KtvTags? = null
    var sub_tags: MutableList<SubTagGroup>? = null

    /** The KTV labels of the room, as codes. */
    class KtvTags : BaseBean() {
        var user_tags: List<Int>? = null
    }

    /** A group of sub tags; e_type "area" holds the area tag. */
    class SubTagGroup : BaseBean() {
        var e_type: String? = null
        var tags: List<Tag>? = null
    }

    class Tag : BaseBean() {
        var name: String? = null
    }
}
