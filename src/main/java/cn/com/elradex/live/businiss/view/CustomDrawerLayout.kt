/*
 * Decides whether the drawer takes over a drag from its children. It records the down position.
 * Once a move goes past the slop, it never intercepts while drawerOpen is false and otherwise
 * intercepts only clearly horizontal drags. All other events fall through to DrawerLayout's own
 * handling.
 */
package cn.com.elradex.live.businiss.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.drawerlayout.widget.DrawerLayout

import kotlin.math.abs

/**
 * @Description : 此类的作用是去解决DrawerLayout和子控件之间滑动冲突的问题，避免过度派发事件
 */
class CustomDrawerLayout : DrawerLayout {


    private var downX = 0f
    private var downY = 0f

    private var touchSlop = 0
    // drawerLayout是否正在打开
    var drawerOpen = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        // 拦截过程中抛出的IllegalArgumentException按不拦截处理
        try {
            val x = ev.x
            val y = ev.y
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = x
                    downY = y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Distances are truncated to whole pixels, and the slop test compares squared
                    // lengths, so no square root is needed.
                    val distanceX = abs(x - downX).toInt()
                    val distanceY = abs(y - downY).toInt()
                    // 如果是一次滑动事件
                    if (distanceX * distanceX + distanceY * distanceY > touchSlop * touchSlop) {
                        // The horizontal distance must exceed ten times the vertical one. A move
                        // of 50 by 4 px intercepts, but 50 by 5 does not, because 50 is not
                        // greater than 50.
                        return if (!drawerOpen) {
                            false
                        } else {
                            // 水平方向上滑动的距离大于垂直方向上滑动的距离,那么就让父控件drawerLayout拦截这次事件
                            // 分配给DrawerLayout的控件进行处理
                            distanceX > distanceY * 10
                        }
                    }
                }

            }
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            return false
        }
    }
}
