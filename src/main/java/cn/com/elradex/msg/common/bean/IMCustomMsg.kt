package cn.com.elradex.msg.common.bean

import com.daltavia.core.common.msg.bean.MsgBean

import feature.app.message.type.CustomMsgType as a

import com.daltavia.core.common.bean.BaseBean as b

class IMCustomMsg @JvmOverloads constructor(
    var msgType: a? = null
) : b() {

    var im_msg: MsgBean? = null
}
