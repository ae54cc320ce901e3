package lib.common.base.ui.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.image2.ImageLoader
import app.image2.ScaleType

/** Loads [url] into this view through ImageLoader, with rounded corners and a scale type. */
fun ImageView.load(
    url: String?,
    @DrawableRes placeHolder: Int = -1,
    cornerRadius: Number = 0f,
    scaleType: ScaleType = ScaleType.AUTO
) {
    ImageLoader.loadUrl(this, url, placeHolder, cornerRadius = cornerRadius, scaleType = scaleType)
}
