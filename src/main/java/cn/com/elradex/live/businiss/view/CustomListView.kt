/*
 * Keeps the parent from intercepting this list's touches. Every down and up asks the parent not to
 * intercept. When requestDisallowIntercept is false, moves instead let the parent intercept
 * whenever the first visible child's top lies below the list's top, and keep the parent blocked
 * otherwise.
 */
package cn.com.elradex.live.businiss.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView

/**
 * desc : 准备解决子控件和父布局listView之间滑动事件的冲突处理
 */
open class CustomListView : ListView {
    /**
     * While true, moves leave the block set on down in place.
     */
    var requestDisallowIntercept = true

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                super.onInterceptTouchEvent(ev)
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!requestDisallowIntercept) {
                    // When there is no visible child, the top counts as 0, which keeps the parent
                    // blocked.
                    if ((getChildAt(0)?.top ?: 0) > 0) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        val y = ev.y
        return super.dispatchTouchEvent(ev)
    }
}
