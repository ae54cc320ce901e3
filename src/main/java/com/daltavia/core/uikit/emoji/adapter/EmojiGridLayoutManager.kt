/*
 * Grid layout manager for emoji pages whose vertical scrolling can be switched off at runtime.
 */
package com.daltavia.core.uikit.emoji.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class EmojiGridLayoutManager : GridLayoutManager {

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private var scrollEnabled = true

    /**
     * Vertical scrolling needs both the flag and the grid's own vertical orientation.
     */
    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }

    fun setScrollEnabled(flag: Boolean) {
        scrollEnabled = flag
    }
}
