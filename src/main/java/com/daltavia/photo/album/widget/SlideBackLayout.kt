/*
 * Wraps an activity's content so the user can pull it down to close the activity. bind() moves the
 * content view out of the window's decor view into this layout, and a ViewDragHelper then moves it
 * vertically only. On release the content settles either back at the top or fully off screen, and
 * reaching the bottom edge finishes the activity. A listener and scrollableView decide when
 * touches go to the drag and when they go to the content.
 */
package com.daltavia.photo.album.widget

import com.daltavia.core.uikit.R

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

class SlideBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mActivity: Activity? = null
    private var mDecorView: ViewGroup? = null
    private var mViewDragHelper: ViewDragHelper? = null
    private var mRootView: View? = null
    private var mScreenHeight = 0
    private var mSlideHeight = 0f
    private var listener: (() -> Boolean)? = null

    var scrollableView: View? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        // The cast throws ClassCastException if the layout is created with a context that is not
        // an Activity.
        mActivity = context as Activity
        mViewDragHelper = ViewDragHelper.create(this, DragCallback())
    }

    // Moves the activity's content view into this layout so it can be dragged down to close.
    fun bind() {
        // This must run after the activity has set its content, since the decor view's first child
        // is taken as the view to drag.
        mDecorView = mActivity?.window?.decorView as ViewGroup
        mRootView = mDecorView?.getChildAt(0)
        mDecorView?.removeView(mRootView)
        addView(mRootView)
        mRootView?.setBackgroundColor(context.resources.getColor(R.color.backgroundColor))
        mDecorView?.addView(this)
        val dm = DisplayMetrics()
        mActivity?.windowManager?.defaultDisplay?.getMetrics(dm)
        mScreenHeight = dm.heightPixels
        // This is the release threshold: on a 2000px screen the content must be dragged below
        // 600px to close, otherwise it springs back.
        mSlideHeight = (mScreenHeight * 0.3f)
    }

    override fun computeScroll() {
        // Drives the settle animation started in onViewReleased, and invalidate schedules the next
        // frame until settling ends.
        if (mViewDragHelper!!.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // A listener returning true hands the gesture to normal FrameLayout handling. Otherwise
        // dragging may start only while scrollableView is scrolled to the top, and a null
        // scrollableView makes the comparison false, so nothing is intercepted.
        return if (listener?.invoke() == true) {
            super.onInterceptTouchEvent(event)
        } else if (scrollableView?.scrollY == 0) {
            mViewDragHelper!!.shouldInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (listener?.invoke() == true) {
            return super.onTouchEvent(event)
        } else {
            mViewDragHelper!!.processTouchEvent(event)
            // Returning true keeps the later events of the gesture coming here, so the helper sees
            // the whole drag.
            return true
        }
    }

    fun setOnDragEventListener(listener: () -> Boolean) {
        this.listener = listener
    }

    inner class DragCallback : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return true
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Top is clamped at 0, so the content can move down but never above its resting place.
            return if (top < 0) 0 else top
        }


        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return 0
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return mScreenHeight
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            if (changedView == mRootView && top >= mScreenHeight) {
                mActivity?.finish()
                mActivity?.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim)
            }

        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            if (releasedChild.top <= mSlideHeight) {
                mViewDragHelper!!.settleCapturedViewAt(0, 0)
            } else {
                mViewDragHelper!!.settleCapturedViewAt(0, mScreenHeight)
            }
            invalidate()
        }
    }
}
