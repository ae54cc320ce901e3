/*
 * Emoticon entry whose num above one marks a long-click emoji, with a null num counting as zero.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

class ApiEmojiBean : BaseBean() {

    var emoticon_id: Int? = null

    var loopCount: Int? = null

    var num: Int? = null

    fun isLongClickEmoji(): Boolean {
        return (num ?: 0) > 1
    }
}
