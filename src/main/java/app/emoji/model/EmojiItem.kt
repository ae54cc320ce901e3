/*
 * A list item holding emoji text and an optional image scale type.
 */
package app.emoji.model

import app.adapter.BaseItem
import android.widget.ImageView

class EmojiItem(var text: String?, var scaleType: ImageView.ScaleType?) : BaseItem()
