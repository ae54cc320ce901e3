/*
 * Receives the messages loaded by a sync; the list may be null.
 */
package app.msg.contract

import com.cydanix.msg.msg_common.msg.bean.MsgBean

interface MsgListCallback {
    fun onMsgsLoaded(msgs: List<MsgBean>?)
}
