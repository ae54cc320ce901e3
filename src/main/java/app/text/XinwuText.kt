package app.text

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan

private const val IMG = "{img}"

/**
 * Builds the token-gift line of the room chat: the sender's name, a space, then xingfangme with each
 * "{img}" replaced by the next bitmap, drawn with the vertical alignment that channel gives. A
 * placeholder with no bitmap left is dropped.
 */
fun createXinwuText(
    xingmingme: String?,
    xingfangme: String,
    channel: () -> Int,
    bitmap: Array<Bitmap?>,
    context: Context
): CharSequence {
    val builder = SpannableStringBuilder()
    builder.append(xingmingme ?: "").append(" ")
    var index = 0
    var start = 0
    while (true) {
        val at = xingfangme.indexOf(IMG, start)
        if (at < 0) {
            builder.append(xingfangme.substring(start))
            break
        }
        builder.append(xingfangme.substring(start, at))
        val bmp = bitmap.getOrNull(index++)
        if (bmp != null) {
            val spanStart = builder.length
            builder.append(IMG)
            builder.setSpan(ImageSpan(context, bmp, channel()), spanStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        start = at + IMG.length
    }
    return builder
}
