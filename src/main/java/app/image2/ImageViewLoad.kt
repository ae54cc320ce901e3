package app.image2

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Loads [url] into this view through ImageLoader.loadUrl: [defaultResId] is the placeholder (-1 for
 * none), [isCircle] crops to a circle, [radius] rounds the corners (in pixels) and [addQuality] asks
 * for the resized/quality-adjusted url (ImageLoader's default, on, when not given). A null view loads nothing.
 */
@JvmOverloads
fun ImageView?.loadUrl(
    url: String?,
    @DrawableRes defaultResId: Int = -1,
    isCircle: Boolean = false,
    radius: Number = 0,
    addQuality: Boolean? = null,
) {
    ImageLoader.loadUrl(
        imageView = this,
        url = url,
        placeHolder = defaultResId,
        circle = isCircle,
        cornerRadius = radius,
        isNeedResize = addQuality ?: true,
    )
}
