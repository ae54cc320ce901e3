/*
 * Wraps a mutable list of emoticon entries, which stays null until it is set.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

class ApiEmotionList : BaseBean() {
    var emoticons: MutableList<ApiEmojiBean>? = null
}
