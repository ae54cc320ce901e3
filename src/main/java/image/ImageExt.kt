package image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.image2.ImageLoader

/*
 * ImageView extensions over app.image2.ImageLoader, the project's one image loader.
 */

/** Loads url (a url, file path or drawable id) into this view; circle or isCircle crops a circle. */
fun ImageView?.loadImage(
    url: Any?,
    @DrawableRes placeHolder: Int = -1,
    isCircle: Boolean = false,
    circle: Boolean = false,
    radius: Number = 0
) = ImageLoader.loadImage(this, url, placeHolder, isCircle || circle, radius)

/** The same load, with the view as the first argument. */
fun loadImage(imageView: ImageView?, url: Any?, @DrawableRes placeHolder: Int = -1, isCircle: Boolean = false) =
    ImageLoader.loadImage(imageView, url, placeHolder, isCircle)

/** Loads url with rounded corners of radius pixels. */
fun ImageView?.applyRequest(url: Any?, radius: Number = 0, isCircle: Boolean = false) =
    ImageLoader.loadImage(this, url, isCircle = isCircle, radius = radius)

/** Loads an avatar url, cropped to a circle when isCircle. */
fun ImageView?.loadAvatar(url: String?, @DrawableRes placeHolder: Int = -1, isCircle: Boolean = false) =
    ImageLoader.loadAvatar(this, url, placeHolder, isCircle)

/** Loads url with rounded corners of radius pixels. */
fun ImageView?.load(url: Any?, @DrawableRes placeHolder: Int = -1, isCircle: Boolean = false, radius: Number = 0) =
    ImageLoader.load(this, url, placeHolder, isCircle, radius)

/** The loader under the name some callers use. */
object ImageManger {
    @JvmStatic
    @JvmOverloads
    fun load(
        imageView: ImageView?,
        url: Any?,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        radius: Number = 0
    ) = ImageLoader.load(imageView, url, placeHolder, isCircle, radius)
}
