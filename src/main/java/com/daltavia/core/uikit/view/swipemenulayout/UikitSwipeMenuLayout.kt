package com.daltavia.core.uikit.view.swipemenulayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A list row that can be slid aside to show its menu buttons. quickClose puts the row back at
 * once, without animation.
 */
open class UikitSwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun quickClose() {
        if (scrollX != 0 || scrollY != 0) {
            scrollTo(0, 0)
        }
    }
}
