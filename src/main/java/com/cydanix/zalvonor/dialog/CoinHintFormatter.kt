/*
 * Builds the colored coin prompts for the one-day CP tip dialogs and writes them into a TextView.
 * Each show method appends a fixed prompt, then the coin amount as its own colored span, then an
 * inline coin image from buildCoinIcon. A null view, or a view without a context, leaves the text
 * unchanged.
 */
package com.cydanix.zalvonor.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cydanix.dpToPx
import app.span3.BitmapSpan

internal object CoinHintFormatter {

    fun showDiscountHint(view: TextView?, coin: Long) {
        val textView = view ?: return
        val context = textView.context ?: return
        val coinText = "优惠$coin"
        val builder = SpannableStringBuilder("你们现在是1日CP，官宣前请先成为永久CP，\n赠送CP信物将 ")
        // The colored span starts right after the fixed prompt, so for coin 199 it covers only the
        // coin text and not the prompt.
        val coinStart = builder.length
        builder.append(coinText)
        builder.setSpan(
            ForegroundColorSpan(0xFFF1276C.toInt()),
            coinStart,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(buildCoinIcon(context))
        textView.setText(builder, TextView.BufferType.SPANNABLE)
    }

    fun showGiftedHint(view: TextView?, coin: Long) {
        val textView = view ?: return
        val context = textView.context ?: return
        val builder = SpannableStringBuilder()
        builder.append("你已赠送一日CP信物\n本次赠送信物将 ")
        val coinText = "优惠$coin"
        val start = builder.length
        builder.append(coinText)
        builder.setSpan(
            ForegroundColorSpan(0xFFF1276C.toInt()),
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Unlike showDiscountHint, this adds a space between the coin text and the icon.
        builder.append(" ")
        builder.append(buildCoinIcon(context))
        textView.setText(builder, TextView.BufferType.SPANNABLE)
    }

    fun buildCoinIcon(context: Context): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Using the same pixel size for width and height keeps the icon square, and the drawable
        // is scaled into this box.
        val iconSize = 13.dpToPx()
        val bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // If the drawable cannot be loaded, the bitmap is left undrawn but the span is still
        // added.
        val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.coin_icon)
        drawable?.bounds = Rect(0, 0, iconSize, iconSize)
        drawable?.draw(canvas)
        val span = BitmapSpan(context, bitmap)
        // The placeholder text only gives the span characters to cover, so the returned builder
        // holds exactly that one span, ready to append.
        builder.append("<img>")
        builder.setSpan(span, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
