package com.daltavia.business.gift.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The paged gift grid: each page holds ROWS x COLUMNS gifts laid out by a horizontal
 * GridLayoutManager, so a page is one view width and each item a quarter of it.
 */
class GiftRecyclerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : GiftRecyclerView(context, attrs, defStyle) {

    companion object {
        const val ROWS = 2
        const val COLUMNS = 4
    }

    /** Width of one grid cell: the view's width shared by the columns of a page. */
    val itemWidth: Int
        get() = (width - paddingLeft - paddingRight) / COLUMNS

    /**
     * The item count padded up to whole pages, so the last page is filled with blank slots.
     * Example: 11 gifts on 8-gift pages give 16.
     */
    fun applyTotalItemCount(size: Int): Int {
        if (size <= 0) return 0
        val pageSize = ROWS * COLUMNS
        return (size + pageSize - 1) / pageSize * pageSize
    }
}
