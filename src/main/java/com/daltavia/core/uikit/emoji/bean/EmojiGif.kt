package com.daltavia.core.uikit.emoji.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A gif emoji in two sizes: the original and a thumbnail.
 */
class EmojiGif : BaseBean() {
    var origin: EmojiBaseGif? = null
    var thumb: EmojiBaseGif? = null

    class EmojiBaseGif : BaseBean() {
        var gif: String? = null
        var gif_still: String? = null
    }
}
