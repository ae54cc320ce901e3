/*
 * Every kind of relation socket message arrives in this one flat object. Each group of fields
 * below belongs to one kind of message, and a message fills only the group its msgType names,
 * leaving the others at their defaults. The nested classes are the payloads of the global floats
 * and the room of a bind request, read through the matching field here.
 */
package com.cydanix.core.common.data.zalvonor

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/**
 * A relation (zalvonor) socket message; msgType says which of the payloads is set.
 */
class ZalvonorMsgBean : BaseBean() {
    /**
     * msgType, data, apply_id, source, intimacy_relation_req, room_id and game_id have the same
     * names and types as in ReceiveRelationResultBean, so the same bind request payload fills
     * either class.
     */
    var msgType: String? = null

    // relation bind requests and answers
    var data: ReceiveRelationBean? = null
    /**
     * apply_id, game_id and count default to 0 rather than null, so a message that lacks them
     * reads as 0 and looks the same as one that sends 0.
     */
    var apply_id: Int = 0
    var source: Int? = null
    var intimacy_relation_req: Int? = null
    var room_id: Int? = null
    var game_id: Int = 0
    var room: RoomInfo? = null

    // global floats
    var relationBindMsg: RelationBindMsg? = null
    var gift_id: Int? = null
    var official_announcement_data: AnnouncementData? = null
    var friend_announcement_data: FriendAnnouncementData? = null
    var send_gift_data: SendGiftData? = null
    var national_day_cake_data: CakeData? = null
    var cp_top_data: CpTopData? = null

    // member promotion and family summons
    var member: Member? = null
    var family_callback_content: String? = null

    // achievements
    var achievement_id: Int? = null
    /**
     * These fields mirror CpAchievementBean, but the id is achievement_id here and achievementId
     * there, so the two classes don't map the same key by name.
     */
    var level: Int? = null
    var title: String? = null
    var sub_title: String? = null
    var reward: CpRewardInfoBean? = null

    var jump_url: String? = null
    var pet: Pet? = null
    var garden_first_pay: GardenFirstPay? = null
    var count: Int = 0
    var cp_level_icon: String? = null

    class RoomInfo : BaseBean() {
        var id: Int? = null
        var room_type: Int? = null
        var mode: Int? = null
    }

    class RelationBindMsg : BaseBean() {
        var member1: Member? = null
        var member2: Member? = null
        var relation_type: Int? = null
        var lv: Int? = null
        /**
         * gift_id is a String here, while the top-level gift_id is an Int, so code comparing the
         * two must convert one of them.
         */
        var gift_id: String? = null
        var duration: Long? = null
        var content: String? = null
        var bg_url: String? = null
    }

    class AnnouncementData : BaseBean() {
        var member: Member? = null
        var target: Member? = null
        var room_id: Int? = null
        var wall_type: Int? = null
        var text: String? = null
    }

    class FriendAnnouncementData : BaseBean() {
        var member: Member? = null
        var target: Member? = null
        var cert_label: String? = null
        var ring_id: Int? = null
        /**
         * room_id is a String here but an Int in AnnouncementData and at the top level.
         */
        var room_id: String? = null
    }

    class SendGiftData : BaseBean() {
        var member: Member? = null
        var target: Member? = null
        var content: String? = null
        var room_title_theme: String? = null
        var room_spent_million: Boolean? = null
        var window_type: Int? = null
        var bg_url: String? = null
        var btn_url: String? = null
        var jump_path: String? = null
        var single_avatar_bg: String? = null
        var make_type: Int? = null
        var gift: Gift? = null
        var bg_url_new: String? = null
        var duration: Long? = null
    }

    class CakeData : BaseBean() {
        var member: Member? = null
        var target: Member? = null
        var cake_level: Long = 0
        var text: String? = null
        var bg_url: String? = null
    }

    class CpTopData : BaseBean() {
        var member: Member? = null
        var target: Member? = null
        var text_one: String? = null
        var text_two: String? = null
        var date: String? = null
    }

    class GardenFirstPay : BaseBean() {
        var pop_image: String? = null
    }
}
