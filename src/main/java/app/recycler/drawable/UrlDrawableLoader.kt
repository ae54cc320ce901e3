/*
 * Hands out a sized placeholder drawable at once and fills it when ImageLoader delivers the bitmap
 * for the URL.
 */
package app.recycler.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import app.image2.ImageLoader

class UrlDrawableLoader(
    val context: Context?,
    val textView: TextView?
) {

    /**
     * The returned drawable stays blank until the load completes, and for good if no bitmap
     * arrives.
     */
    fun createDrawable(url: String?, width: Int, height: Int): Drawable {
        ProxyDrawable().also {
            it.setBounds(0, 0, width, height)
            loadInto(it, url, width, height)
            return it
        }
    }

    private fun loadInto(
        urlDrawable: ProxyDrawable,
        url: String?,
        width: Int,
        height: Int
    ) {
        ImageLoader.loadUrlBitmap(
            context,
            url,
            width,
            height,
            callback = { applyBitmap(width, height, urlDrawable, it) }
        )
    }

    private fun applyBitmap(
        width: Int,
        height: Int,
        urlDrawable: ProxyDrawable,
        bitmap: Bitmap?
    ) {
        if (bitmap == null) {
            return
        }
        // The loaded bitmap gets the same bounds as the placeholder and becomes its delegate, and
        // the host text view is asked to redraw; postInvalidate works from any thread.
        BitmapDrawable(context?.resources, bitmap).also {
            it.setBounds(0, 0, width, height)
            urlDrawable.setDelegate(it)
            urlDrawable.invalidateSelf()
            textView?.postInvalidate()
        }
    }
}
