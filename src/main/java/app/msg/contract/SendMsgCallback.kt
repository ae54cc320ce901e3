/*
 * Receives the outcome of sending a message: the message, which may be null, and an error that
 * defaults to null.
 */
package app.msg.contract

import com.cydanix.msg.msg_common.bean.SendMsgError
import com.cydanix.msg.msg_common.msg.bean.MsgBean

interface SendMsgCallback {
    fun onSendMsgResult(msg: MsgBean?, error: SendMsgError? = null)
}
