/*
 * Animates a 34 by 42 dp fly icon along a curved path from the centre of one view to just below
 * the centre of another, inside a given root layout. The icon is created, added to rootView, moved
 * along the path over one second and removed when the animator ends.
 */
package app.chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.msg.cpspace.R
import com.cydanix.dpToPx

object FlyToViewAnimator {
    // 让一个小图标从 fromView 飞到 toView，动画结束后从根布局移除

    fun animateFly(fromView: View, toView: View, context: Context, rootView: ViewGroup) {

        // Screen coordinates of both views are used directly as positions inside rootView.
        val location = IntArray(2).apply { fromView.getLocationOnScreen(this) }
        val targetLocation = IntArray(2).apply { toView.getLocationOnScreen(this) }

        // 令飞行图标对齐视图中心

        val startX = location[0].toFloat() + fromView.width / 2 - (34.dpToPx()) / 2
        val startY = location[1].toFloat() + fromView.height / 2 - (42.dpToPx()) / 2

        val endX = targetLocation[0].toFloat() + toView.width / 2 - (34.dpToPx()) / 2
        // Unlike the start, the end is not centred vertically: the icon's top edge lands 5 dp
        // below the target's centre.
        val endY = targetLocation[1].toFloat() + toView.height / 2 + 5.dpToPx()
        // 创建一个小图标
        val flyingView = ImageView(context).apply {
            setImageResource(R.drawable.fly_icon)
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(34.dpToPx(), 42.dpToPx())
        }

        // 添加到根布局
        rootView.addView(flyingView)

        // 设置初始位置
        flyingView.translationX = startX
        flyingView.translationY = startY

        // 抛物线控制点
        val ctrlY = startY - 100 // 控制高度

        val path = Path().apply {
            moveTo(startX, startY)
            quadTo((startX + endX) / 2, ctrlY, endX, endY)
        }

        val animator = ObjectAnimator.ofFloat(flyingView, View.X, View.Y, path).apply {
            duration = 1000L
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // This also runs after a cancel, so the icon is removed either way.
                override fun onAnimationEnd(animation: Animator) {
                    rootView.removeView(flyingView)
                }
            })
        }

        animator.start()
    }
}
