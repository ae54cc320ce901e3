/*
 * Payload parsed for SmallSafflower messages: an icon URL, an integer status and text.
 */
package com.daltavia.core.common.msg.bean

import com.daltavia.core.common.bean.BaseBean
class SmallSafflower : BaseBean() {
    var icon_url: String? = null
    var status: Int = 0
    var content: String? = null
}
