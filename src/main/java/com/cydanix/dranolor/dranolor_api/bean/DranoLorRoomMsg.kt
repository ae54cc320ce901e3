package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.data.live.DranoLorRoomMsgCommon
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.fennevik.ktv.bean.KtvSongInfo

/**
 * A room message as the room socket delivers it: msgType names the kind, the other fields are set as
 * that kind needs (member from DranoLorRoomMsgCommon).
 */
class DranoLorRoomMsg : DranoLorRoomMsgCommon() {
    var msgType: String? = null
    var ty: String? = null
    var id: String? = null
    var room_id: String? = null
    /** The mount offered for purchase by a buy-mount message. */
    var buy_mount: Gift? = null
    /** A countdown carried by the message, in seconds. */
    var seconds: Long? = null
    var room: DranoLorRoom? = null
    var room_arrive: DranoLorRoom? = null
    var sender: DranoLorMember? = null
    var receiver: DranoLorMember? = null
    var toast: String? = null
    var is_friend: Boolean? = null
    var gift: Gift? = null
    var gift_name: String? = null
    var gift_price: Long? = null
    var pair_members: ArrayList<Member>? = null
    var score_members: ArrayList<Member>? = null
    /** The chat line a room chat message carries. */
    var chat: PublicLiveChatMsgBean? = null
    var song: KtvSongInfo? = null
    var ope: Int = 0
    var intimacy_score_icon: String? = null
    /** A matched game's settlement (GAME_SETTLE), a CP match's reward (CP_MATCH_REWARD), a CP house interaction's effect (CP_HOUSE_INTERACT), the three-mic room's task count (THREE_MIC_TASK). */
    var game_settle: com.cydanix.dranolor.dranolor_api.gamematch.bean.GmSettlementResult? = null
    var reward_detail: RewardDetailBean? = null
    var video_url: String? = null
    var task_num: Int? = null
    var has_mount: Boolean = false
    var mount_data: Gift? = null
    var family_name: String? = null
    var gold_num: Int? = null
    var assisted_user_list: ArrayList<String>? = null
    /** The red-packet rain the message tells of: the room it falls in. */
    var red_packet_data: RedPacketRainData? = null
    /** The ring a member gave another (a send-ring broadcast). */
    var guanxuan_data: com.cydanix.core.common.data.gift.DataWrapper? = null
    /** A member-room change's online count. */
    var online_num: Int? = null
    /** The pet whose face value rose, and by how much. */
    var pet_id: Int? = null
    var add_face_value: Int? = null

    class RedPacketRainData : com.daltavia.core.common.bean.BaseBean() {
        var room_id: Int? = null
    }
    var fake_cp_pub_scene: FakeCpPubScene? = null

    /** The pretend-CP scene a public-screen gift message stands for: its gift id and name. */
    class FakeCpPubScene {
        var gift_id: Int? = null
        var name: String? = null
    }
}
