/*
 * Holds one nullable ChatToBossData in a process-wide object; it stays null until assigned.
 */
package chat.menu

import com.cydanix.msg.msg_common.msg.bean.ChatToBossData

object ChatToBossHolder {
    var chatToBossData: ChatToBossData? = null
}
