/*
 * RecyclerView that replaces the parent's height limit with a near-unbounded AT_MOST spec, so it
 * grows to its content height inside a scrolling parent.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UiKitScrollViewWithRecycleView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Integer.MAX_VALUE shr 2 fits in a MeasureSpec's size bits without touching its two mode
        // bits.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2,
                View.MeasureSpec.AT_MOST))
    }
}
