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

    /** The code the emoji stands for in text (its emoji_key). */
    val key: String? get() = emoji_key

    /** The emoticon pack (scene) this emoji belongs to. */
    var scene_id: String = ""

    /** Local files of an unpacked pack, and the decoded image once loaded. */
    var gifPath: String? = null
    var pngPath: String? = null

    @Transient
    var bitmap: android.graphics.Bitmap? = null
}
