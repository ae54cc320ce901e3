/*
 * Send failure details, with the type defaulting to 0 and the text defaulting to empty.
 */
package cn.com.elradex.msg.common.bean

import com.daltavia.core.common.bean.BaseBean
class SendMsgError(var errorType: Int = SEND_MSG_ERROR_TYPE_DEFAULT, var errorText: String? = "") : BaseBean() {

    companion object {
        const val SEND_MSG_ERROR_TYPE_DEFAULT = 0
        const val SEND_MSG_ERROR_TYPE_HARASSMENT = 1
    }
}
