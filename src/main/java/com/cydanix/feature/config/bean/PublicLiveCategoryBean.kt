package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A public live category tab. */
class PublicLiveCategoryBean : BaseBean() {
    var rank: Int? = null
    var mode: Int? = null
    var selected: Boolean? = null
    var tag_id: Int? = null
    var tag_name: String? = null
    var game_icon: String? = null
    var area: String? = null
    var nickname: String? = null
    var tag_type_id: Int? = null
    /** The game type of the room's game card. */
    var game_ty: Int? = null
    var random_room_name: List<String>? = null
    var sub_tags: List<PublicLiveSubTagBean>? = null
    /** How many members the room's game team has, and how many it takes. */
    var member_cur_count: Int? = null
    var member_up_count: Int? = null
    /** The family's privileges shown on its card: an icon and a line of text each. */
    var privileges: List<Privilege>? = null

    /** A shallow copy: the lists are shared with this bean. */
    fun copy(): PublicLiveCategoryBean = PublicLiveCategoryBean().also {
        it.rank = rank; it.mode = mode; it.selected = selected; it.tag_id = tag_id; it.tag_name = tag_name
        it.game_icon = game_icon; it.area = area; it.nickname = nickname; it.tag_type_id = tag_type_id
        it.game_ty = game_ty; it.random_room_name = random_room_name; it.sub_tags = sub_tags
        it.member_cur_count = member_cur_count; it.member_up_count = member_up_count; it.privileges = privileges
    }

    /** One privilege of a family card. */
    class Privilege : BaseBean() {
        var icon: String? = null
        var description: String? = null
    }
}
