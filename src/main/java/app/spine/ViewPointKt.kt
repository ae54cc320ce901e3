/*
 * Extension shorthands delegating to ViewLocationUtil to convert a point or location data into a
 * view's local coordinates.
 */
package app.spine

import android.graphics.PointF
import android.view.View

fun PointF.convertPointForView(view: View): PointF {
    return ViewLocationUtil.toLocalPoint(view, this)
}
fun ViewLocationUtil.ViewLocationData.convertRectForView(view: View): ViewLocationUtil.ViewLocationData {
    return ViewLocationUtil.toLocalLocation(view, this)
}
