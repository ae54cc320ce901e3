/*
 * Reports the result of one Retrofit message send to a SendMsgCallback and moves an optional
 * MessageQueue along. On success the body goes through MsgCrypto.decryptMsg before the listener
 * gets it, and the queue runs its next item. On a transport failure or a non-2xx response,
 * ApiErrorHandler handles the error, the listener gets null and the queue is cleared.
 */
package app.chat.message2

import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.msg.contract.SendMsgCallback
import app.msg.util.MessageQueue
import app.msg.util.MsgCrypto
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
class MessageSendCallback(
    private val messageQueue: MessageQueue?,
    private val listener: SendMsgCallback
) : Callback<MsgBean> {

    override fun onFailure(call: Call<MsgBean>, t: Throwable) {
        ApiErrorHandler.handleException(AppGlobals.appContext, t, "发送失败")
        listener.onSendMsgResult(null)
        messageQueue?.clear()
    }

    override fun onResponse(call: Call<MsgBean>, response: Response<MsgBean>) {
        if (response.isSuccessful()) {
            response.body()?.let {
                MsgCrypto.decryptMsg(it)
                listener.onSendMsgResult(it)
            }
            // This runs even when the body is null, so the queue moves on although the listener
            // got no result.
            messageQueue?.runNext()
        } else {
            val result = ApiErrorHandler.parseApiResult(response)
            ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
            listener.onSendMsgResult(null)
            messageQueue?.clear()
        }
    }
}
