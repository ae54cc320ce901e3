/*
 * RecyclerView that asks its ancestors not to intercept touches on each ACTION_DOWN and ACTION_UP,
 * so an enclosing scrolling container does not take the gesture. The event itself is still
 * dispatched normally.
 */
package com.daltavia.business.gift.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 特殊的RecyclerView
 * 处理嵌套滑动事件冲突
 */
open class GiftRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            // Requested on every down because a ViewGroup resets this flag when a new gesture
            // starts, before the child sees the event.
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE -> {}
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(true)
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

}
