/*
 * Moves a view along a path as the animation runs, placing it at the elapsed fraction of the
 * path's length and turning it evenly toward the given rotation.
 */
package app.peldetia

import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * 红包雨，路径动画
 */
class PathAnimation(private val path: Path, private val rotation: Float, private val view: View) : Animation() {
    private val pathMeasure = PathMeasure(path, false)
    private val position = floatArrayOf(0f, 0f)
    private val tangent = floatArrayOf(0f, 0f)
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Distance along the path: with length 800 and time 0.25 this is 200.
        var stop = pathMeasure.length * interpolatedTime
        pathMeasure.getPosTan(stop, position, tangent)
        view.x = position[0] - view.measuredWidth / 2
        view.y = position[1]
        //计算旋转
        view.rotation = rotation * interpolatedTime
    }
}
