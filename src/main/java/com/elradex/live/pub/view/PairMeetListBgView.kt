/*
 * Paints an image view's background as a rounded rectangle whose fill colour is picked from six
 * fixed colours by list position.
 */
package com.elradex.live.pub.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util7.ScreenUtils as DensityUtils

class PairMeetListBgView : AppCompatImageView {

    private val backgroundColors = arrayOf("#FFF9D0", "#F5EAFF", "#FFE9F8", "#FFEBEB", "#D9FFE8", "#D5F9FF")
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    fun setViewPosition(position: Int){
        // Positions outside 0..5 are ignored, e.g. position 7 leaves the previous background
        // unchanged.
        if (position < 0 || position > 5){
            return
        }
        val drawable = GradientDrawable()
        // The corner radius is 20 dp converted to pixels.
        drawable.cornerRadius = DensityUtils.dp2px(20).toFloat()
        drawable.setColor(Color.parseColor(backgroundColors[position]))
        background = drawable
    }

    /**
     * Returns the backing array itself, so a caller writing into it changes the colours later
     * positions get.
     */
    fun getMColors() = backgroundColors
}
