/*
 * Plays a burst of icons that each appear at the centre of a target rectangle and scale up before
 * disappearing. On first use, showIcons attaches a full-size overlay to the given root. It then
 * converts the rectangle's centre into that root's coordinates and posts one IconFlyTask per icon
 * on a main-thread Handler, staggered in time. Each task adds its ImageView to the overlay, runs a
 * scale animation with a vibration, then removes the view and passes the icon's index to the
 * callback.
 */
package app.game.seat

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.common3.VibratorHelper
import app.log6.LogFacade
import kotlin.math.min

class SeatIconAnimator {
    private val tag: String = SeatIconAnimator::class.java.simpleName
    /**
     * The root the overlay was first attached to. It is set only once, so later calls with another
     * root still draw into it and measure from it.
     */
    private var container: ViewGroup? = null
    private var overlayLayout: RelativeLayout? = null

    /**
     * Icon size in pixels. Half of it is subtracted when placing the view so that its centre lands
     * on the target point.
     */
    private val iconWidth = 200
    private val iconHeight = 200
    /**
     * Both axes animate from 0.2 to 4.5 times the icon size, which is 40 to 900 pixels across for
     * a 200-pixel icon.
     */
    private var startScale = 0.2f
    private var endScale = 4.5f
    /**
     * These two set the stagger in showIcons: the gap is totalDuration divided by the icon count,
     * capped at iconDelay.
     */
    private var totalDuration : Long = 2000 // 全部动画的时间
    private var iconDelay :Long = 500 // 每个动画之前的延迟

    /**
     * Tasks run on the main looper because they add views and start animators.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * root: start animator layout
     * container: mParent
     * overlayLayout : animator layout
     */
    private fun attachOverlay(root: ViewGroup?) {
        // The overlay is created and added only once, so the root passed to later calls is
        // ignored.
        if (overlayLayout == null) {
            overlayLayout = RelativeLayout(root?.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            container = root
            root?.addView(overlayLayout)
            // Lifts the overlay above sibling views with lower elevation so the icons are not
            // hidden behind them.
            overlayLayout?.elevation = 100F // 提升Z轴高度
        }
    }

    private inner class IconFlyTask(private val context: Context?, private val point: Point, val iconRes: Int, val index: Int, val callback: (Int) -> Unit): Runnable {
        override fun run() {
            // With a null context nothing is shown, and the callback is not called for this index.
            context?.let { startAnimation(it, point, iconRes, index) }
        }

        private fun startAnimation(context: Context, point: Point, iconRes: Int, index: Int) {
            val iconView = createIconView(context, iconRes).apply {
                this.layoutParams = ViewGroup.LayoutParams(iconWidth, iconHeight)
            }
            overlayLayout?.addView(iconView)
            // y轴调整过位置
            iconView.y = point.y.toFloat() - iconWidth/2
            // Offsetting by half the size centres the 200x200 view on the point. For example, a
            // point at (540, 960) puts its top-left corner at (440, 860).
            iconView.x = point.x.toFloat() - iconHeight/2
            // The scale pivot defaults to the view's centre, so the icon grows outward from the
            // point.
            val scaleXAnimation = ObjectAnimator.ofFloat(iconView, "scaleX", startScale, endScale)
            val scaleYAnnimation = ObjectAnimator.ofFloat(iconView, "scaleY", startScale, endScale)
            val set = AnimatorSet().apply {
                // Each icon scales for 1000 ms regardless of totalDuration, so consecutive icons
                // can overlap on screen.
                this.duration = 1000
            }
            set.playTogether(scaleXAnimation, scaleYAnnimation)
            set.start()
            VibratorHelper.vibrate(context)

            LogFacade.info(tag, "animator start: viewRoot:$overlayLayout, mParent:$container")
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {}

                // Removing the view here keeps the overlay from piling up icons across bursts; the
                // callback then receives this icon's index.
                override fun onAnimationEnd(p0: Animator) {
                    overlayLayout?.removeView(iconView)
                    callback.invoke(index)
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationStart(p0: Animator) {}
            })
        }
    }

    private fun createIconView(context: Context, iconRes: Int): ImageView {
        return ImageView(context).apply {
            this.setImageResource(iconRes)
        }
    }

    /**
     * seat icon animator
     * @param icons Array<Int>? animatorIcons
     * @param callback: 单个图标动画结束后回调，参数为该图标序号；icons为空时回调-1
     */
    fun showIcons(viewRoot: ViewGroup?, targetRect: Rect, icons: Array<Int>?, callback: (Int) -> Unit) {
        if (icons == null || icons.isEmpty()) {
            callback.invoke(-1)
            return
        }

        attachOverlay(viewRoot)

        val location = IntArray(2)
        // The target centre is shifted by the container's position in the window. With a null
        // container the offset stays (0, 0).
        container?.getLocationInWindow(location)

        val centerPoint = Point(targetRect.centerX() - location[0], targetRect.centerY() - location[1])
        // For example, 3 icons give min(666, 500) = 500 ms, so they start at 0, 500 and 1000 ms.
        // With 8 icons the gap is 250 ms, and the last one starts at 1750 ms.
        val interval = min(totalDuration / icons.size, iconDelay)
        for (i in icons.indices) {
            // Every task shares the same centre point and callback; only the icon, index and delay
            // differ.
            handler.postDelayed(IconFlyTask(viewRoot?.context, centerPoint, icons[i], i, callback), interval * i)
        }
    }
}
