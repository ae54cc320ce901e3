/*
 * Lets the top fading edge be switched on through fadeTop and always reports zero strength for the
 * bottom edge, on top of CustomListView's touch handling.
 */
package cn.com.elradex.live.businiss.view

import android.content.Context
import android.util.AttributeSet

/**
 * 可控制顶部渐隐、底部不渐隐的列表
 */
class FadeTopCustomListView : CustomListView {
    var fadeTop = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getTopFadingEdgeStrength(): Float {
        // When fadeTop is off, the top edge reports zero strength, the same as the bottom edge.
        if (!fadeTop) {
            return 0f
        }
        return super.getTopFadingEdgeStrength()
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }

}
