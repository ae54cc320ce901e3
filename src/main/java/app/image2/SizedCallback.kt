package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target of a fixed size (Int.MIN_VALUE on a side keeps the original size) that hands the
 * bitmap to the callback, or null when the load fails.
 */
class SizedCallback(
    width: Int,
    height: Int,
    private val callback: ImageCallback
) : CustomTarget<Bitmap>(width, height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.onResult(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.onResult(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
