package lib.core.ui.emoji.data.res

import emoji.EmojiData

/** The app's text emoji: NEW_DATA holds each one's bracketed label, such as "[微笑]". */
object People {
    @JvmField
    val NEW_DATA: Set<String> = EmojiData.emojiLabels.toSet()
}
