/*
 * ScrollView that can cap its height with a maxHeight read from XML. It measures its first child
 * and sizes itself to that child's height, limited by the cap but never below minimumHeight.
 */
package com.daltavia.feature.update.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import updatecore.R
import kotlin.math.max
import kotlin.math.min

class YDScrollView(
    context: Context, attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    /**
     * Zero or below means no cap; the height then comes from the parent's measure spec.
     */
    var maxHeight = -1

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.YDScrollView)
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.YDScrollView_maxHeight, -1)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        height = View.resolveSizeAndState(height, heightMeasureSpec, 0)
        val childView = getChildAt(0)
        childView.measure(widthMeasureSpec, heightMeasureSpec)
        val childHeight = childView.measuredHeight
        val minHeight = minimumHeight
        // Example: maxHeight 400 with a 900px child gives 400, and a 250px child gives 250; a
        // larger minimumHeight wins over either.
        val childMaxHeight = if (maxHeight > 0) {
            min(maxHeight, childHeight)
        } else {
            height
        }
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(max(minHeight, childMaxHeight), MeasureSpec.EXACTLY)
        )
    }
}
