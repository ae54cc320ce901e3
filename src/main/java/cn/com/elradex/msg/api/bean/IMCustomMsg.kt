package cn.com.elradex.msg.api.bean

import cn.com.elradex.member.bean.Member
import cn.com.elradex.member.bean.VideoRoom
import cn.com.elradex.msg.common.bean.OperationStatusBean
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.daltavia.core.common.msg.bean.Image
import com.daltavia.core.common.msg.bean.MsgBean
import feature.app.message.type.CustomMsgType
import com.google.gson.Gson
import com.daltavia.core.common.bean.BaseBean
/**
 * 自定义分发 msg
 * @property msg_id String? 消息 id
 * @property skuType String?
 * @property im_msg MsgBean?
 * @property refuse_msg String?
 * @property mode Int?
 * @property love_room VideoRoom? 心动房
 * @property love_invite_member Member?  爱心选人
 * @property content Image?
 * @property match_type Int?
 * @property member Member?
 */
class IMCustomMsg(var msgType: CustomMsgType? = null) : BaseBean(), MsgAttachment {

    var msg_id: String? = null

    var skuType: String? = null

    var im_msg: MsgBean? = null

    var refuse_msg: String? = null

    var mode: Int? = null

    var love_room: VideoRoom? = null

    var love_invite_member: Member? = null

    var content: Image? = null

    var match_type: Int? = null

    var member: Member? = null

    var chat_id: String? = null

    var unreadCount: Int? = null

    var msgStatus: OperationStatusBean? = null

    /**
     * Serializes every field with a new Gson instance; flag is not read.
     */
    override fun toJson(flag: Boolean): String {
        // If serialization throws, the exception is printed and this initial value is returned.
        var json = ""
        try {
            val gson = Gson()
            json = gson.toJson(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }
}
