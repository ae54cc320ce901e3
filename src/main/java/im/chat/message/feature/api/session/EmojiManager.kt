package im.chat.message.feature.api.session

import app.emoji.EmojiRepository

/** The member's emoji collection as the chat page sees it. */
class EmojiManager private constructor() {

    /** Whether the image at url can go into the collection (a gif address). */
    fun isAddable(url: String?): Boolean = EmojiRepository.instance.isGifUrl(url)

    companion object {
        private val instance = EmojiManager()

        @JvmStatic
        fun get(): EmojiManager = instance
    }
}
