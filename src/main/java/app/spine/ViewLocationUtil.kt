/*
 * Maps between screen coordinates and a view's local coordinates by using the top-left corner that
 * getLocationOnScreen writes into a two-element array.
 */
package app.spine

import android.graphics.PointF
import android.graphics.Rect
import android.view.View

object ViewLocationUtil {

    // 判断 view 在屏幕上的矩形位置
    fun getScreenRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        // Example: a 30x40 view at (10,20) gives Rect(10,20,40,60).
        return Rect(x, y, x + view.width, y + view.height)
    }

    // 获取当前 view 相对于屏幕的位置
    fun getViewLocation(view: View): ViewLocationData {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        return ViewLocationData(x, y, view.width, view.height)
    }

    // 获取这个屏幕点相对于当前视图的点
    fun toLocalPoint(view: View, screenLocation: PointF): PointF {
        val viewLocation = getViewLocation(view)
        screenLocation.x = screenLocation.x - viewLocation.x
        screenLocation.y = screenLocation.y - viewLocation.y
        return screenLocation
    }

    // 获取这个屏幕点相对于当前视图的点
    fun toLocalLocation(view: View, screenLocation: ViewLocationData): ViewLocationData {
        val viewLocation = getViewLocation(view)
        screenLocation.x = screenLocation.x - viewLocation.x
        screenLocation.y = screenLocation.y - viewLocation.y
        return screenLocation
    }

    data class ViewLocationData(var x: Int, var y: Int, var width: Int, var height: Int)
}
