/*
 * Shows a staggered burst of icons over a container. Each image resource is posted to a
 * main-thread handler with a growing delay. When its delay ends, it is added to a shared full-size
 * overlay and centered on the target rectangle's center. It then grows from small to large over
 * one second and is removed. The overlay and its parent are set on the first call and reused by
 * later calls. The callback gets -1 when there are no resources, otherwise each icon's index as
 * its animation ends, and the device vibrates as each icon starts.
 */
package app.moment.autoplay

import app.log6.LogUtil as DebugLog
import app.common3.VibratorHelper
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

class IconBurstOverlay {
    private val tag
     get() = IconBurstOverlay::class.java.simpleName

    /** 图标显示的宽度/px
     * */
    private val iconWidth = 200

    /** 图标显示的高度/px
     * */
    private val iconHeight = 200

    /** 图标从初始到开始缩放比例
     * */
    private val startScale = 0.2f

    /** 图标从初始到缩放结束比例
     * */
    private val endScale = 4.5f

    /** 总动画时长
     * */
    private val totalDuration = 2000L

    /** 时间间隔
     * */
    private val staggerDelay = 500L

    /**
     * Full-size layout that holds the animated icons; ensureOverlay creates it once, and nothing
     * here detaches it, so later calls draw into the first container's overlay.
     */
    private var overlay: RelativeLayout? = null
    /**
     * Runs the icon tasks on the main thread, where views may be changed.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Container the overlay was attached to; its window position turns the target into overlay
     * coordinates.
     */
    private var parent: ViewGroup? = null

    fun animateIcons(
        container: ViewGroup?,
        targetRect: Rect,
        textResIds: Array<Int>?,
        callback: (Int) -> Unit
    ) {
        // A null or empty array shows nothing and reports -1 at once.
        if (textResIds.isNullOrEmpty()) {
            callback.invoke(-1)
            return
        }
        // Must run before parent is read below, since the first call is what sets it.
        this.ensureOverlay(container)

        // Top-left of the parent in window coordinates; it stays 0,0 if parent is null.
        val parentOnWindow = IntArray(2)
        parent?.getLocationInWindow(parentOnWindow)

        // Treats targetRect as window coordinates, so a rect centered at (540, 960) with the
        // parent at (0, 200) gives (540, 760) inside the overlay.
        val targetInParent = Point(
            targetRect.centerX() - parentOnWindow[0],
            targetRect.centerY() - parentOnWindow[1]
        )
        // Spreads icons over totalDuration but caps the gap at staggerDelay: 3 icons give min(666,
        // 500) = 500 ms, and 8 icons give 250 ms, so the last one starts at 1750 ms.
        val actualStagger = minOf(totalDuration / textResIds.size, staggerDelay)

        // The icon at index i runs after actualStagger * i ms, so the first appears at once.
        textResIds.forEachIndexed { index, resId ->
            handler.postDelayed(
                IconAnimTask(container?.context, targetInParent, resId, index, callback),
                actualStagger * index
            )
        }
    }

    private inner class IconAnimTask(
        private val context: Context?,
        private val point: Point,
        private val resId: Int,
        private val index: Int,
        private val callback: (Int) -> Unit
    ) : Runnable {
        override fun run() {
            // A null context skips the icon, and its callback then never fires.
            context?.let {
                this.showIcon(it, point, resId, index)
            }
        }

        private fun showIcon(
            context: Context,
            point: Point,
            resId: Int,
            index: Int
        ) {
            val iconView = createIcon(context, resId).apply {
                layoutParams = ViewGroup.LayoutParams(iconWidth, iconHeight)
            }
            // If overlay is null the view is never attached, yet the animation and callback still
            // proceed.
            overlay?.addView(iconView)

            // Subtracting half of the 200 px box (100 px) puts the icon's center on the target
            // point.
            iconView.y = point.y.toFloat() - (iconWidth / 2)
            iconView.x = point.x.toFloat() - (iconHeight / 2)

            // Scaling pivots on the view center by default, so the icon grows in place from 40 px
            // to 900 px.
            val scaleXAnim = ObjectAnimator.ofFloat(iconView, "scaleX", startScale, endScale)
            val scaleYAnim = ObjectAnimator.ofFloat(iconView, "scaleY", startScale, endScale)
            val animatorSet = AnimatorSet().apply {
                // Fixed at 1000 ms; totalDuration only shapes the stagger.
                duration = 1000
                playTogether(scaleXAnim, scaleYAnim)
            }
            // The listener is added after start, which is enough because only the end event is
            // acted on.
            animatorSet.start()
            VibratorHelper.vibrate(context)

            DebugLog.d(tag,"animator start: viewRoot:$overlay, mParent:$parent")

            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // do nothing
                }

                // Removes the icon and reports its index; a cancel does neither.
                override fun onAnimationEnd(animation: Animator) {
                    overlay?.removeView(iconView)
                    callback(index)
                }

                override fun onAnimationCancel(animation: Animator) {
                    // do nothing
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // do nothing
                }
            })
        }
    }

    /**
     * Creates a new ImageView for the icon animation.
     */
    private fun createIcon(context: Context, textResId: Int): ImageView {
        return ImageView(context).apply {
            setImageResource(textResId)
        }
    }

    /**
     * Ensures the overlay RelativeLayout is created and attached to the container.
     */
    private fun ensureOverlay(container: ViewGroup?) {
        // Only the first call builds the overlay; later container arguments are ignored.
        if (overlay == null) {
            overlay = RelativeLayout(container?.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            this@IconBurstOverlay.parent = container;
            container?.addView(overlay)

            // Ensure the overlay is on top of other views
            overlay?.elevation = 100f
        }
    }
}
