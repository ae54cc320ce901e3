package com.daltavia.core.uikit.emoji.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A page of gif emojis (hot or searched).
 */
class EmojiGifModel : BaseBean() {
    var data: ArrayList<EmojiGif>? = null
}
