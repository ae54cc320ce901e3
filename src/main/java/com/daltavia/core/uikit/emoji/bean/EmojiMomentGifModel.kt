package com.daltavia.core.uikit.emoji.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One gif group of the moment emoji panel (e.g. "HOT").
 */
class EmojiMomentGifModel : BaseBean() {
    var id: String? = null
    var name: String? = null

    /** The gif's url, for an entry of a group. */
    var link: String? = null
}
