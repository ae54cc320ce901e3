/*
 * Pairs an optional custom message type with an optional MsgBean payload, both null by default.
 */
package cn.com.elradex.msg.common.bean

import com.daltavia.core.common.msg.bean.MsgBean

import feature.app.message.type.CustomMsgType

import com.daltavia.core.common.bean.BaseBean

class IMCustomMsg @JvmOverloads constructor(
    var msgType: CustomMsgType? = null
) : BaseBean() {

    var im_msg: MsgBean? = null
}
