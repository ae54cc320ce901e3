/*
 * Holds the two texts of a hint message, one for each side of the chat, and picks which one to
 * show.
 */
package com.daltavia.core.common.msg.bean
import app.util.StringUtils

import com.daltavia.core.uikit.R

import com.daltavia.core.common.bean.BaseBean
class Hint : BaseBean() {
    var target_content: String? = null
    var member_content: String? = null
    var show_type: Int = 0
    var extra: com.cydanix.msg.msg_common.msg.bean.HintExtra? = null

    /**
     * An empty or null msgUserId gives "", a msgUserId equal to memberId gives member_content, and
     * any other id gives target_content; either content may itself be null.
     */
    fun getHintContent(msgUserId: String?, memberId: String): String? {
        return if (StringUtils.isEmpty(msgUserId)) {
            ""
        } else if (msgUserId == memberId) {
            member_content
        } else {
            target_content
        }
    }
}
