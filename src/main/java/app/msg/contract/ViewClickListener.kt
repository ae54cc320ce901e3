/*
 * Routes both taps and long presses on an item view to one listener.
 */
package app.msg.contract

import android.view.View

/**
 * View点击事件
 */
interface ViewClickListener {
    fun onItemClick(view: View)
    fun onItemLongClick(view: View)
}
