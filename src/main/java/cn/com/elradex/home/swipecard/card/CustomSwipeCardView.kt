/*
 * A CardView that follows horizontal drags. It rotates in proportion to the drag distance and
 * fades in like or dislike indicator images. On release it either springs back or flies off to one
 * side, and then reports onLikeExit or onUnlikeExit to its SwipeCardListener.
 * onInterceptTouchEvent records the down point and decides whether to take over a move;
 * onTouchEvent then routes down, move and up to the handlers. Every position is computed as rawX +
 * offsetX. Moves and releases are ignored until more than mCardExitRate ms have passed since the
 * listener's last exit time.
 */
package cn.com.elradex.home.swipecard.card

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.common3.AppGlobals as BuildConfigUtil
import app.module.common.feature.swipe.listener.SwipeCardListener
import cn.com.elradex.home.swipecard.R
import app.log6.LogUtil
import app.util7.ScreenUtils as DensityUtils
import kotlin.math.abs

open class CustomSwipeCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {
    private var downX = 0f
    private var downRawX = 0f
    private var downRawY = 0f

    /**
     * offsetX is the card x minus the finger's raw x at touch down, so adding the current raw x
     * keeps the grab point under the finger.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    private var listener: SwipeCardListener<CustomSwipeCardView>? = null

    private var lastX = 0f
    private var lastY = 0f

    private var likeView: View? = null
    private var dislikeView: View? = null
    private val tag: String = this::class.java.simpleName
    private var cardWidth = DensityUtils.dpToPx(152)
    private var cardHeight = DensityUtils.dpToPx(96)
    private var margin = DensityUtils.dpToPx(17)
    /**
     * The extra x distance a rotated card needs to fully leave the view, computed as height *
     * tan(degrees). For example, a height of 1000 px at 10° gives rint(176.3) = 176.
     */
    var mRotationX = 120
    var ROTATION_DEGREES: Float = 10f
        set(value) {
            field = value
            // The computation is posted because height is only known after layout. Zero degrees
            // needs no extra distance.
            if (value == 0f) {
                mRotationX = 0
            } else {
                post {
                    mRotationX = Math.rint(height * Math.tan(Math.toRadians(value.toDouble()))).toInt()
                    LogUtil.d(tag, "ROTATION_DEGREES :: height = $height, mRotationX = $mRotationX")
                }
            }
        }
    var mCardExitRate: Long = 0
        set(value) {
            // Non-positive values are ignored. While the value stays 0, any time elapsed since the
            // last exit passes the throttle.
            if (value > 0) field = value
        }

    var mData: Any? = null
    var mNextData: Any? = null

    fun setCustomSwipeCardViewListener(listener: SwipeCardListener<CustomSwipeCardView>) {
        this.listener = listener
    }

    init {
        // Applies the default 10° once the view has been laid out.
        post {
            mRotationX = Math.rint(height * Math.tan(Math.toRadians(ROTATION_DEGREES.toDouble()))).toInt()
            LogUtil.d(tag, "init :: height = $height, mRotationX = $mRotationX")
        }
    }

    fun addSwipeIndicator(isLike: Boolean) {
        // Starts fully transparent and only becomes visible through updateIndicatorAlpha or
        // animateIndicator.
        val imageView = ImageView(context).apply { alpha = 0f }
        addView(imageView)
        // CardView is a FrameLayout, so addView gives the image FrameLayout.LayoutParams.
        val params = imageView.layoutParams as? FrameLayout.LayoutParams
        params?.apply { width = cardWidth }
        params?.apply { height = cardHeight }
        params?.apply { setMargins(margin, margin, margin, margin) }
        if (isLike) {
            params?.apply { gravity = Gravity.LEFT }
            imageView.setImageResource(R.mipmap.home_card_swipe_like_img)
            // A later call of the same kind replaces this reference, and the older image stays
            // attached.
            likeView = imageView
        } else {
            params?.apply { gravity = Gravity.RIGHT }
            imageView.setImageResource(R.mipmap.home_card_swipe_dislike_img)
            dislikeView = imageView
        }
    }

    private fun recordDownPosition(event: MotionEvent) {
        downX = this.x
        downRawX = event.rawX
        downRawY = event.rawY

        offsetX = this.x - downRawX
        offsetY = this.y - downRawY
    }



    private fun updateIndicatorAlpha(progress: Float, isLike: Boolean) {
        val view: View? = if (isLike) likeView else dislikeView
        view?.apply {
            val abs = Math.abs(progress)
            // The scale is 1 + 0.2 * min(2|p|, 1), so it peaks at 1.2 when |p| = 0.5. Alpha is 0
            // below |p| = 0.05 and 3|p| otherwise. For example, p = 0.3 gives a scale of 1.12 and
            // an alpha of 0.9.
            var scale = 1f + 0.2f * if (2 * abs > 1) 1.0f else 2 * abs
            var alphaFinal = if (abs < 0.05) 0f else 3 * abs
            animate().scaleX(scale).scaleY(scale).alpha(alphaFinal).setDuration(0).start()
        }
    }

    private fun handleMove(event: MotionEvent) {
        // Zero values are treated as unrecorded and are filled from this event.
        if (downX == 0f) {
            downX = this.x
        }
        if (downRawX == 0f) {
            downRawX = event.rawX
            offsetX = this.x - downRawX
        }
        if (downRawY == 0f) {
            downRawY = event.rawY
            offsetY = this.y - downRawY
        }
        val rawX = event.rawX
        val rawY = event.rawY

        val nextX = rawX + offsetX
        // For example, width 800, downX 40 and nextX 220 give 220 / 880 = 0.25, which is 2.5° at
        // the default rotation. Progress is capped at 1.
        val alpha = abs(nextX) / (width + downX * 2)
        val progress = if (alpha > 1) 1.0F else alpha
        val degrees = ROTATION_DEGREES * progress

        // 指示器的 scale 随着移动的距离也增加（1.0~1.2)，并且到达阀值的时候，保持阀值对应的的 scale 数值
        val lastSwipeTime = listener?.getLastExitTime() ?: 0L
        if (System.currentTimeMillis() - lastSwipeTime > mCardExitRate) {
            // Leftward drags report negative progress on the dislike indicator. nextX = 0 reports
            // like = false.
            if (nextX < 0f) {
                animate().x(nextX).rotation(-degrees).setDuration(0).start()
                updateIndicatorAlpha(-progress, false)
                listener?.onScroll(-progress, false)
            } else {
                animate().x(nextX).rotation(degrees).setDuration(0).start()
                updateIndicatorAlpha(progress, nextX > 0f)
                listener?.onScroll(progress, nextX > 0f)
            }
        }
    }

    private fun handleUp(event: MotionEvent) {
        val nextX = event.rawX + offsetX
        val isLike = nextX > 0

        val distance = Math.abs(nextX)
        // Integer division, so a width of 800 gives 160.
        val threshold = width / 5

        val finalAlpha: Float
        val (finalX: Float, finalDegree: Float) = when {

            // With width 800, a release at |nextX| = 100 returns to downX with no rotation. -300
            // flies to -(800 + mRotationX) at -10°, and +300 flies to 800 + mRotationX + 2 * downX
            // at +10°.
            distance < threshold  -> {
                finalAlpha = 0.0f
                // finalX equal to downX marks a spring-back, and startAnimateWithUp uses that to
                // skip the exit callbacks.
                downX to 0f
            }
            nextX < 0  -> {
                finalAlpha = -1.0f
                -(width + mRotationX).toFloat() to -ROTATION_DEGREES
            }
            else   -> {
                finalAlpha = 1.0f
                (width + mRotationX + downX * 2) to ROTATION_DEGREES
            }
        }
        val lastSwipeTime = listener?.getLastExitTime() ?: 0L
        if (System.currentTimeMillis() - lastSwipeTime > mCardExitRate) {
            startAnimateWithUp(finalX, finalDegree)
            updateIndicatorAlpha(finalAlpha, isLike)
            listener?.onScroll(finalAlpha, isLike)
        }
    }

    fun startAnimateWithUp(finalX: Float, finalDegree: Float, time: Long = 200) {
        animate().setInterpolator(OvershootInterpolator()).x(finalX).rotation(finalDegree).setDuration(time).setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator?) {
            }

            override fun onAnimationEnd(animator: Animator?) {
                // A card that did not return to downX has exited, and the sign of finalX chooses
                // the callback.
                if (finalX != downX) {
                    if (finalX < 0) listener?.onUnlikeExit(this@CustomSwipeCardView)
                    else listener?.onLikeExit(this@CustomSwipeCardView)
                }
            }

            override fun onAnimationCancel(animator: Animator?) {
            }

            override fun onAnimationStart(animator: Animator?) {
            }
        }).start()
    }


    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // Records the same state as recordDownPosition, in case this view intercepts before
            // onTouchEvent sees the down.
            MotionEvent.ACTION_DOWN  -> {
                lastX = event!!.x
                lastY = event.y

                downX = this.x
                downRawX = event.rawX
                downRawY = event.rawY

                offsetX = this.x - downRawX
                offsetY = this.y - downRawY

                LogUtil.d(tag, "onInterceptTouchEvent -> ACTION_DOWN :: ${listener?.isSwipeBlocked()}")
                // Returning true takes the whole gesture away from the children.
                if (listener?.isSwipeBlocked() == true) {
                    return true
                }
            }
            MotionEvent.ACTION_MOVE  -> {
                // 判断事件拦截：横向滑动时拦截，非 debug 下向右滑动时不拦截并通知 listener
                val x = event!!.x
                val y = event.y
                val xa = x - lastX
                val ya = y - lastY
                lastX = x
                lastY = y

                val absXa = abs(xa)
                val absYa = abs(ya)
                // Both deltas must be at least 1 px and the horizontal one must be larger. For
                // example, dx 5 / dy 2 counts as moved, while dx 5 / dy 0 does not.
                val isMoved = absYa >= 1.0f && absXa >= 1.0f && absYa < absXa
                if (!isMoved) {
                    // Passes the vertical delta on to the listener when the move is not a
                    // horizontal swipe.
                    listener?.onScroll(0F, false, ya)
                }

                return if (!BuildConfigUtil.isDebug() && xa > 0) {
                    listener?.onRightDrag()
                    false
                } else {
                    isMoved
                }
            }
        }

        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN  -> {
                // Fills in the down state again when this view handles the touch directly.
                recordDownPosition(event!!)
            }
            MotionEvent.ACTION_MOVE  -> {
                handleMove(event!!)
            }
            MotionEvent.ACTION_UP    -> {
                handleUp(event!!)
            }
        }
        return super.onTouchEvent(event)
    }

    fun animateIndicator(isLike: Boolean) {
        val view = when (isLike) {
            true -> likeView
            else -> dislikeView
        }
        // Shows the indicator fully over 250 ms at scale 1.2, which is the peak scale that
        // updateIndicatorAlpha reaches.
        view?.animate()?.setInterpolator(LinearInterpolator())?.scaleX(1.2f)?.scaleY(1.2f)?.alpha(1f)?.setDuration(250)?.start()
    }
}
