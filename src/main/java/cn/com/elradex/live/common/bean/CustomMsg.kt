/*
 * Custom attachment for NetEase IM messages that carries live-room, member, gift, label and song
 * data in one bean. Which fields are filled depends on the message. The secondary constructors set
 * only msgType or content. All other fields keep their defaults.
 */
package cn.com.elradex.live.common.bean

import cn.com.elradex.member.bean.GiftSend
import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import com.daltavia.core.common.bean.BaseBean
import com.google.gson.Gson
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import feature.app.message.type.CustomMsgType
class CustomMsg : BaseBean, MsgAttachment {
    var account: String? = null
    var content: String? = null
    var ext: ExtendInfo? = null
    var live_info: VideoRoom? = null
    var member: Member? = null
    var status: Int? = null
    var is_persist = false
    var gift_send: GiftSend? = null
    var live_id: String? = ""
    var videoRoomMsg: VideoRoomMsg? = null
    var target_id: String? = ""
    var type: String? = ""
    var break_the_role_msg: BreakTheRoleMsg? = null
    var target: Member? = null
    var sum = 0
    var toAccount: String? = null
    var theme_name = ""
    var label_info: LabelInfoBean? = null
    var msgType: CustomMsgType? = null
    /**
     * Typed Any, so Gson writes it using its runtime class.
     */
    var songInfo: Any? = null

    constructor() : super()
    constructor(msgType: CustomMsgType?) : super() {
        this.msgType = msgType
    }

    constructor(content: String?) : super() {
        this.content = content
    }

    /**
     * The send flag is not used. Gson writes the whole bean and by default leaves out null fields.
     * On an exception the result is an empty string, so str is never null at the return.
     */
    override fun toJson(send: Boolean): String {
        var str: String? = try {
            Gson().toJson(this)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        return str!!
    }
}
