/*
 * A text view that always reports itself focused, so a marquee ellipsize keeps scrolling without
 * real input focus.
 */
package cn.com.elradex.live.businiss.view.floatview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun isFocused(): Boolean {
        return true
    }
}
