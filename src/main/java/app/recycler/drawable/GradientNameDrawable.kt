package app.recycler.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.cydanix.dpToPx
import com.daltavia.core.uikit.view.UikitGradientTextView

class GradientNameDrawable(val context: Context?, val nickname: String?, val colors: IntArray, val textSize: Float) {
    fun render(): BitmapDrawable {
        val textView = context?.let { UikitGradientTextView(it) }
        textView?.also {
            it.setTextSize(textSize)
            it.text = nickname
        }
        // A spec of (0, 0) is UNSPECIFIED with size 0, so the view measures to its natural text
        // size.
        textView?.also { it.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0)) }
        textView?.also { it.layout(0, 0, it.measuredWidth, it.measuredHeight) }
        textView?.also { it.setCustomTextColors(colors) }
        val width = (textView?.measuredWidth ?: 0).coerceAtLeast(1)
        // One extra dp of height is added below the text. With a null context both sizes are 0,
        // so the width is kept at least 1 pixel because createBitmap rejects a zero width.
        val height = (textView?.measuredHeight ?: 0) + 1.dpToPx()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Draws the measured gradient text once into the bitmap; later changes to nickname or
        // colors are not reflected.
        textView?.draw(canvas)
        val drawable = BitmapDrawable(bitmap)
        drawable.setBounds(0, 0, width, height)
        return drawable
    }
}
