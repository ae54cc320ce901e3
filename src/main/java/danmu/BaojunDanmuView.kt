/*
 * Each line's view comes from the adapter and gets its own linear translation animator, whose
 * duration is the distance divided by the step per frame. The end listener removes the view, so a
 * line stays in the frame only while it crosses.
 */
package danmu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * The boss fight's danmu strip: each added line enters at the right edge and crosses to the left
 * at speed (dp per 16 ms frame), then is removed.
 */
class BaojunDanmuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var adapter: BaojunDanmuAdapter? = null
    private var speed = 6

    fun setAdapter(adapter: BaojunDanmuAdapter) {
        this.adapter = adapter
    }

    fun setSpeed(speed: Int) {
        this.speed = speed
    }

    fun addDanmu(model: BaojunDanmuModel?) {
        val view = adapter?.createView(model) ?: return
        addView(view, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val density = resources.displayMetrics.density
        val start = width.toFloat()
        view.translationX = start
        // Waits for layout, because the new view's width is 0 until it has been measured.
        view.post {
            val end = -view.width.toFloat()
            // The floor of 1 px keeps the duration finite when speed is 0 or negative.
            val pixelsPerFrame = (speed * density).coerceAtLeast(1f)
            ObjectAnimator.ofFloat(view, "translationX", start, end).apply {
                // Example: a 1080 px parent, a 200 px line, density 3 and speed 6 give 18 px per
                // frame, so 1280 / 18 × 16 ≈ 1137 ms.
                duration = ((start - end) / pixelsPerFrame * 16).toLong()
                interpolator = LinearInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        removeView(view)
                    }
                })
                start()
            }
        }
    }
}
