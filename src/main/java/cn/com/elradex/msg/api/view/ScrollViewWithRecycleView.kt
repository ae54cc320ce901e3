/*
 * Measures with an effectively unbounded AT_MOST height, so the list lays out at its full content
 * height and an outer scrolling parent does the scrolling.
 */
package cn.com.elradex.msg.api.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ScrollViewWithRecycleView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){}

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightSpec = heightSpec
        // Shifting right by two keeps the size clear of the measure spec's mode bits.
        heightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, heightSpec)
    }
}
