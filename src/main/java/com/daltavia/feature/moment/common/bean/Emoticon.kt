/*
 * Holds an emoji update time as a Long and an unread count, and both stay null until set.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

class Emoticon : BaseBean() {
    var emoji_update_at: Long? = null
    var unread_count: Int? = null
}
