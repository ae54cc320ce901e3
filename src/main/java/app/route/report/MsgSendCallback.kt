package app.route.report

import com.cydanix.msg.msg_common.bean.SendMsgError
import com.cydanix.msg.msg_common.msg.bean.MsgBean

/**
 * 消息发送成功或失败的反馈回调接口。
 */
interface MsgSendCallback {
    /**
     * 消息发送后的结果处理回调。
     */
    fun onSendMsgResult(bean: MsgBean?, error: SendMsgError? = null)
}
