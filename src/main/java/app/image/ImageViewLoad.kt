package app.image

import android.widget.ImageView
import app.image2.ImageLoader

/** Loads url (a url, file path or drawable id) into this view through ImageLoader; isCircle crops a circle. */
fun ImageView?.loadImage(url: Any?, isCircle: Boolean = false) =
    ImageLoader.loadImage(this, url, -1, isCircle)
