/*
 * Draws nothing until a delegate is set and then draws the delegate, so a placeholder can be
 * handed out and filled in later.
 */
package app.recycler.drawable

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class ProxyDrawable : BitmapDrawable() {
    private var delegate: Drawable? = null
    fun setDelegate(drawable: Drawable?) {
        delegate = drawable
    }

    override fun draw(canvas: Canvas) {
        delegate?.also { if (it != null) it.draw(canvas) }
    }
}
