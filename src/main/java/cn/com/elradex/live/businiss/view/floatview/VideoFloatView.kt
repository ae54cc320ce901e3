/*
 * A draggable floating widget that holds an avatar pager inside a binding layout. Screen size,
 * status bar height and a 145 dp width are read once at construction and are later used to clamp
 * drags and choose the snap edge. Touches are handled from onInterceptTouchEvent: DOWN records the
 * grab offset, MOVE repositions the view at once, and UP animates it to the nearer side. After a
 * real drag, UP returns true so the gesture is taken from the child views.
 */
package cn.com.elradex.live.businiss.view.floatview

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.bean.LikeItem
import cn.com.elradex.live.businiss.databinding.LviewVideoFloatBinding
import app.util7.ScreenUtils as DensityUtils
import app.util7.ScreenUtils as ScreenMetrics
import app.util7.ScreenUtils as CoreDensityUtils
import kotlin.math.abs

class VideoFloatView : LinearLayout {

    private var binding: LviewVideoFloatBinding? = null
    var screenWidth = 0
    var screenHeight = 0
    var statusBarHeight = 0
    var viewWidth = 0
    /**
     * The same list object is handed to the pager adapter, which reads it each time it builds a
     * page.
     */
    private val items = ArrayList<LikeItem>()
    var clickListener: View.OnClickListener? = null
    private var attached = false
    private var pagerAdapter: AvatarViewPagerAdapter? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView(context, attrs)
    }

    fun setupView(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) {
        // Inflated without attaching, then added explicitly once the adapter is set; the base
        // layout starts hidden.
        binding = LviewVideoFloatBinding.inflate(LayoutInflater.from(context), this, false)
        screenHeight = ScreenMetrics.screenHeight
        screenWidth = ScreenMetrics.screenWidth
        statusBarHeight = CoreDensityUtils.getStatusBarHeight(context)
        viewWidth = DensityUtils.dp2px(145f)

        binding?.apply {
            baseLayout.visibility = GONE
            pagerAdapter = AvatarViewPagerAdapter(this@VideoFloatView.context, avatarViewPager, items, clickListener)
            avatarViewPager.adapter = pagerAdapter
            addView(root)
        }
    }

    fun isShowing(): Boolean {
        return attached && visibility == View.VISIBLE
    }

    var startRawX = 0f
    var startRawY = 0f
    var dX = 0f
    /**
     * dX and dY are the offset between the view position and the finger's raw position at DOWN,
     * which keeps the grab point under the finger during MOVE.
     */
    var dY = 0f
    /**
     * Becomes ACTION_MOVE only after the finger travels more than 10 px on either axis. DOWN
     * resets it and UP leaves it unchanged.
     */
    var lastAction = 0
    private val edgeMargin = 8

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return handleTouch(event)
    }

    fun handleTouch(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startRawX = event.rawX
                startRawY = event.rawY
                dX = x - startRawX
                dY = y - startRawY
                lastAction = MotionEvent.ACTION_DOWN
                return false
            }
            MotionEvent.ACTION_UP -> {
                // Snap to the nearer horizontal screen edge
                val x1 =
                    if ((x + viewWidth / 2) > screenWidth / 2) {
                        // The snap uses viewWidth rather than the measured width. With screenWidth
                        // 1080, viewWidth 435 and x 400, the centre 617 exceeds 540, so the target
                        // is 1080 - 435 - 8 = 637; otherwise the target is 8.
                        screenWidth - viewWidth - edgeMargin
                    } else {
                        0 + edgeMargin
                    }

                animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(200)
                    .x(x1.toFloat())
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                            // do nothing
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (lastAction == MotionEvent.ACTION_MOVE) {
                                val location = IntArray(2)
                                findViewById<View>(R.id.avatarViewPager).getLocationOnScreen(location)
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            // do nothing
                        }

                        override fun onAnimationStart(animation: Animator) {
                            // do nothing
                        }
                    }).start()
                // Consuming UP after a drag keeps the avatar click listener from treating the drag
                // as a tap.
                if (lastAction == MotionEvent.ACTION_MOVE) {
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val rawX = event.rawX
                val rawY = event.rawY
                var x1 = rawX + dX
                var y1 = rawY + dY

                // Clamps with the measured width. For screenWidth 1080 and width 400, a target x
                // of 1000 becomes 680.
                if (x1 < 0) {
                    x1 = 0F
                } else if (x1 > screenWidth - width) {
                    x1 = (screenWidth - width).toFloat()
                }

                // The lower bound subtracts the status bar height as well as the view height.
                if (y1 < 0) {
                    y1 = 0F
                } else if (y1 > screenHeight - height - statusBarHeight) {
                    y1 = (screenHeight - height - statusBarHeight).toFloat()
                }

                // A zero duration moves the view at once, so it follows the finger on every MOVE
                // event.
                animate()
                    .x(x1)
                    .y(y1)
                    .setDuration(0)
                    .start()

                if (abs(startRawX - rawX) > 10 || abs(startRawY - rawY) > 10) {
                    lastAction = MotionEvent.ACTION_MOVE
                }
            }
        }

        // DOWN, MOVE and a tap-style UP return false, so child views still receive those events.
        return false
    }

    fun reset() {
    }

    fun setView(context: Context?) {
    }
}
