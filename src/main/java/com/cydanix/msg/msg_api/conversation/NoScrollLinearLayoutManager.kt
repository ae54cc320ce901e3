/*
 * Vertical, non-reversed layout manager that reports it cannot scroll vertically, while still
 * overriding isScrollEnabled to return true.
 */
package com.cydanix.msg.msg_api.conversation

import android.content.Context
import com.cydanix.msg.msg_api.conversation.adapter.ScrollLinearLayoutManager

internal class NoScrollLinearLayoutManager constructor(context: Context) : ScrollLinearLayoutManager(context,
    androidx.recyclerview.widget.RecyclerView.VERTICAL, false) {
    /**
     * Returning false keeps the RecyclerView from scrolling this list vertically on its own.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun isScrollEnabled(): Boolean {
        return true
    }
}
