/*
 * A text view whose measurement can be replaced by a fixed default size. When useDefaultSize is
 * true, each dimension gets its default when unconstrained, the smaller of the default and the
 * limit under AT_MOST, and the given size under EXACTLY. Otherwise it measures as a normal text
 * view.
 */
package com.daltavia.core.uikit.view.navigationbar

import android.content.Context
import android.util.AttributeSet

import kotlin.math.min

internal class BadgeTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context!!, attrs, defStyleAttr) {

    private var useDefaultSize = false // when true, onMeasure uses defaultWidth / defaultHeight
    var defaultWidth = 100
    var defaultHeight = 100

    init {
        init()
    }

    fun init() {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (useDefaultSize) {
            // 一般按照这个标准算法进行测量
            var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
            val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
            var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
            val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
            when (widthSpecMode) {
                MeasureSpec.UNSPECIFIED -> // 如果没有指定大小，就设置为自定义的大小
                    widthSpecSize = defaultWidth
                MeasureSpec.AT_MOST -> // 如果测量模式是最大取值为size
                    // 当设置成wrap_content会进这个分支
                    widthSpecSize = min(defaultWidth, widthSpecSize)
                // An exact spec keeps widthSpecSize as given.
                MeasureSpec.EXACTLY -> { }
                else -> widthSpecSize = defaultWidth
            }
            when (heightSpecMode) {
                MeasureSpec.UNSPECIFIED ->                     // 如果没有指定大小，就设置为自定义的大小
                    heightSpecSize = defaultHeight
                MeasureSpec.AT_MOST ->                     // 如果测量模式是最大取值为size
                    heightSpecSize = min(defaultHeight, heightSpecSize)
                MeasureSpec.EXACTLY -> { }
                else -> heightSpecSize = defaultHeight
            }
            // Super is skipped on this path, so the text content does not affect the measured
            // size.
            setMeasuredDimension(widthSpecSize, heightSpecSize)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
