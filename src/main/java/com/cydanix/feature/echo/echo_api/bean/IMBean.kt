package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A custom IM message of the echo/match features: its sender, type and echo message. */
class IMBean : BaseBean() {
    var msgType: String? = null
    var uniq_msg_id: String? = null
    var reply_user_id: String? = null
    var reply_msg_id: String? = null
    var constellation_introduce: String? = null
    var member: CustomMsgMember? = null
    var target: CustomMsgMember? = null
    var chat_id: String? = null
    var active_at: Long? = null
    var echo_msg: YoungUserMatchMainBean.Data? = null

    /** The echo message a young-user match row shows: who replied and to which message. */
    class EchoBean : BaseBean() {
        class Data : BaseBean() {
            var reply_user_id: String? = null
            var reply_msg_id: String? = null
        }
    }
}
