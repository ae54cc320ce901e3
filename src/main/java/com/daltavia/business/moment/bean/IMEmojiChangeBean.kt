package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** An IM push telling that a friend's emoji interaction changed (EmojiChangeEvent, MakeFriendPushEvent). */
class IMEmojiChangeBean : BaseBean() {
    /** The member who sent the emoji. */
    var member_id: String? = null

    /** The emoticon sent, and how many of it. */
    var emoticon_id: Int? = null
    var num: Int? = null

    /** True when num is 2 or more, as for ApiEmojiBean. */
    val isLongClickEmoji: Boolean
        get() = (num ?: 0) > 1
}
