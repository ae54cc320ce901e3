/*
 * A plain FrameLayout subclass with no behaviour of its own; it only holds a tag string built from
 * its class name.
 */
package cn.com.bririrel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * description 兴趣球界面的挂件
 */
class InterestBallFloatView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val tag: String = InterestBallFloatView::class.java.simpleName

}
