package com.daltavia.core.uikit.emoji.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One custom emoji: its key, display name and its still (png) and animated (gif) pictures.
 */
class EmojiCustom : BaseBean() {
    var emoji_key: String? = null
    var name: String? = null
    var png: String? = null
    var gif: String? = null
}
