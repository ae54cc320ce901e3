/*
 * Turns a bitmap into a small image span placed at the start of a chat text builder.
 */
package app.route.live.chat.expression

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.span3.BitmapSpan
import app.privacy.store.AppContextHolder
import app.util7.ScreenUtils as DimensUtils

object SpanImageBuilder {

    // Draws the bitmap scaled to width x height and attaches it as an image span over the "<img>" placeholder
    fun buildImageSpan(bitmap: Bitmap?, width: Int = DimensUtils.dp(15), height: Int = DimensUtils.dp(15)): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        // When width is zero or less, the builder comes back empty and no span is made.
        if (width > 0) {
            // A fresh ARGB_8888 canvas of width by height is made, and the source is scaled into
            // it by the drawable bounds. A null bitmap leaves this canvas blank, but the blank
            // bitmap is still attached as a span.
            val spriteBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(spriteBitmap)
            val spriteDrawable = bitmap?.let { BitmapDrawable(AppContextHolder.getContext()?.resources, it) }
            val position = Rect(0, 0, width, height)
            run {
                spriteDrawable?.bounds = position
                spriteDrawable?.draw(canvas)
            }
            val span = BitmapSpan(AppContextHolder.getContext(), spriteBitmap)
            spannableStringBuilder.append("<img>").append(" ")
            // The span covers only the five "<img>" characters, so the trailing space stays plain
            // text and separates the image from what follows.
            spannableStringBuilder.setSpan(span, 0, "<img>".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStringBuilder
    }
}
