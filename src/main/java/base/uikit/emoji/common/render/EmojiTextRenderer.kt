package base.uikit.emoji.common.render

import android.content.Context
import android.widget.TextView

/**
 * Puts message text with emoji into a TextView. Emoji arrive as Unicode, which TextView draws
 * itself, so the text is set as it is; animated emoji are not supported.
 */
class EmojiTextRenderer {

    fun renderText(context: Context, textView: TextView, text: CharSequence, animated: Boolean) {
        textView.text = text
    }

    companion object {
        @JvmField
        val DEFAULT = EmojiTextRenderer()
    }
}
