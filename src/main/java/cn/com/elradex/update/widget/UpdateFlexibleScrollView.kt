/*
 * A ScrollView whose height follows its first child, capped by an optional maxHeight attribute and
 * never below the minimum height.
 */
package cn.com.elradex.update.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import cn.com.elradex.update.R
import kotlin.math.max
import kotlin.math.min

/**
 * 升级弹窗 可以根据设定最大高度进行调整
 */
class UpdateFlexibleScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    private val tag = UpdateFlexibleScrollView::class.java.simpleName

    /**
     * In pixels. The default of -1, or any value not above 0, turns the cap off.
     */
    var maxHeight: Int = -1

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.UpdateFlexibleScrollView)
        maxHeight = ta.getDimensionPixelSize(R.styleable.UpdateFlexibleScrollView_update_maxHeight, -1)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        val realHeight = resolveSizeAndState(size, heightMeasureSpec, 0)
        val child = getChildAt(0)
        // The child is measured with the parent's specs so its height is known before the cap is
        // applied. A child must be present.
        child.measure(widthMeasureSpec, heightMeasureSpec)
        val childMeasureHeight = child.measuredHeight
        // 设定了最大高度时取子 View 高度与最大高度的较小值，且不低于最小高度
        var width = minimumHeight
        // For example, maxHeight 400 with a 600 child gives 400. A 250 child gives 250. With no
        // cap, the spec's size is used.
        width = max(width, if (maxHeight > 0) min(maxHeight, childMeasureHeight) else realHeight)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY))
    }

}
