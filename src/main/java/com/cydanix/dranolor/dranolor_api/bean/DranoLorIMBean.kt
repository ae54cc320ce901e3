package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.CpPkProgressInfo
import com.cydanix.feature.common.bean.bean.dranolor.CpPkResultInfo
import com.daltavia.core.common.bean.BaseBean

/**
 * Server data of the room APIs (returned or sent as it is named). Fields are added as their readers need them.
 */
class DranoLorIMBean : BaseBean() {
    var msgType: String? = null
    /** The push's own id. */
    var uniq_msg_id: String? = null
    var content: String? = null
    var member: Member? = null
    var target: Member? = null
    var invite_host: Member? = null
    var apply_id: Long = 0L
    var apply_type: Int? = null
    var mentor_type: Int? = null
    var request_ty: Int? = null
    var test_name: String? = null
    var jump_room: EasyRoom? = null
    var invite_join: RoomRef? = null
    var join_info: RoomRef? = null
    var invite_target: InviteTarget? = null
    var intimate_room: IntimateRoom? = null
    var wealth_lv_info: WealthLvInfo? = null
    var equity_list: ArrayList<String>? = null
    var cp_pk_progress: CpPkProgressInfo? = null
    var cp_pk_result_info: CpPkResultInfo? = null
    var task: Task? = null
    var gift: Gift? = null
    var recommend_count: Int = 0
    var total_num: Int = 0
    var cooldown_end_at: Long = 0L
    var find_female: Boolean = false
    var data: Data? = null
    /** The game a member shows on the join-or-create dialog. */
    var game_show: GameShow? = null

    /** A member's record in one game: its picture, name, rounds played and win rate (0..1). */
    class GameShow : BaseBean() {
        var game_bg_url: String? = null
        var name: String? = null
        var total_num: Int = 0
        var win_rate: Float = 0f
    }

    /** A room an invite or a match points at. */
    class RoomRef : BaseBean() {
        var room_id: Int? = null
    }

    /** Whether the invited member took the invite. */
    class InviteTarget : BaseBean() {
        var nickname: String? = null
        var receive: Boolean? = null
    }

    /** The locked intimate room the member was let into. */
    class IntimateRoom : BaseBean() {
        var type: String? = null
        var roomExt: RoomExt? = null
        /** Why the push came (invite_join, online, room_create, ...) and what the banner shows. */
        var scene: String? = null
        var logo_url: String? = null
        var title: String? = null
        var body: String? = null
        /** The sender's age and sex (0 male, 1 female). */
        var age: Int? = null
        var sex: Int = 0

        val isFemale: Boolean
            get() = sex == 1
    }

    class RoomExt : BaseBean() {
        /** Who sent the push, and the token that lets the receiver join the room. */
        var sender_uid: String? = null
        var sender_avatar: String? = null
        var nickname: String? = null
        var token: String? = null
        var room_id: Int? = null
        var room_type: Int? = null
        var password: String? = null
    }

    /** The member's new wealth level and the text that tells of it. */
    class WealthLvInfo : BaseBean() {
        var content: String? = null
        var wealth_class: Int = 0
        var wealth_lv: Int = 0
    }

    class Task : BaseBean() {
        var task_status: Int? = null
    }

    /** The hand-hold push: who asks whom, its status, the gift and the CP house time it gives. */
    class Data : BaseBean() {
        var status: Int = 0
        var member: WssMember? = null
        var target: WssMember? = null
        var house_duration_s: Long = 0L
        var apply_id: Long = 0L
        var sub_title: String? = null
        var gift: WssGift? = null
    }

    class WssMember : BaseBean() {
        var id: String? = null
        var member_id: String? = null
        var nickname: String? = null
        var avatar_url: String? = null
    }

    class WssGift : BaseBean() {
        var id: Long = 0L
        var icon_url: String? = null
        var name: String? = null
        var price: Int? = null
    }
    var content_show: String? = null
    var game_icon: String? = null
    var show_integral: Int = 0
    var game_info: GameInfo? = null

    class GameInfo : BaseBean() {
        var game_ty: Int? = null
        var scene_id: Long? = null
    }

    /** The room a game invitation points at. */
    class EasyRoom : BaseBean() {
        var id: Int? = null
        var mode: Int? = null
        var sud_game_id: Long? = null
    }
}
