package location

import android.graphics.PointF
import android.view.View
import app.spine.ViewLocationUtil

/**
 * Maps a screen rectangle into [view]'s local coordinates (the rectangle is changed in place).
 */
fun convertRectForView(
    location: ViewLocationUtil.ViewLocationData,
    view: View
): ViewLocationUtil.ViewLocationData = ViewLocationUtil.toLocalLocation(view, location)

@JvmName("convertRectForViewOf")
fun ViewLocationUtil.ViewLocationData.convertRectForView(view: View): ViewLocationUtil.ViewLocationData =
    ViewLocationUtil.toLocalLocation(view, this)

/**
 * Maps a screen point into [view]'s local coordinates (the point is changed in place).
 */
fun convertPointForView(point: PointF, view: View): PointF = ViewLocationUtil.toLocalPoint(view, point)

@JvmName("convertPointForViewOf")
fun PointF.convertPointForView(view: View): PointF = ViewLocationUtil.toLocalPoint(view, this)
