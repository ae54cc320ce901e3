package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.bean.BaseBean

/**
 * One line of the room chat list: meta_type says which kind (text, image, dice, tips, ...), the
 * other fields carry what that kind shows.
 */
class PublicLiveChatMsgBean : BaseBean() {
    var meta_type: String? = null
    var meta: Meta? = null
    var member: DranoLorMember? = null
    var pet: Pet? = null
    var sender: Member? = null
    var receiver: Member? = null
    var target: Member? = null
    var attentionMember: DranoLorMember? = null
    var giftSend: GiftSend? = null
    var skillInfo: GiftSend.SkillInfo? = null
    var room: DranoLorRoom? = null
    var room_id: String? = null
    var come_from: String? = null
    var followType: Int = 0
    var showType: Int = 0
    var is_friend: Boolean = false
    var isRead: Boolean = false
    var needShowColon: Boolean? = null
    var intimacy_relation: Int? = null
    var contentColor: String? = null
    var bgColor: String? = null
    var expire_at: Long? = null

    /** The card of an invite-join message. */
    var ext: InviteExt? = null

    class InviteExt : java.io.Serializable {
        var background: String? = null
        var title_theme: String? = null
        var desc: String? = null
        var n_type: Int? = null
    }

    /** When the message was added to the list (ms); also marks a dice message to refresh. */
    @set:JvmName("assignAddTimeStamp")
    var addTimeStamp: Long = 0L

    fun setAddTimeStamp(stamp: Long) {
        addTimeStamp = stamp
    }
}
