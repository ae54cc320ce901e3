package drawables

import res.R

/** Shapes that a strong-guide mask clears around the guided view. */
object ShowAreaDrawables {
    val SHOW_AREA_DRAWABLE: Int get() = R.drawable.com_guide_show_area
}
