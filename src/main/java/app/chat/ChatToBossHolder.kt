/*
 * Holds one shared, mutable ChatToBossData that any caller can set or read.
 */
package app.chat

import com.cydanix.msg.msg_common.msg.bean.ChatToBossData

object ChatToBossHolder {
    var data: ChatToBossData? = null;
}
