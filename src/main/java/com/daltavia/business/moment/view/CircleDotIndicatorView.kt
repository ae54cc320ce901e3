/*
 * Row of circular dots marking one selected position out of a count, rebuilt from scratch after
 * each changePosition call.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.util7.dp2px
import com.daltavia.feature.moment.friend.ui.view.AvatarCircleView

class CircleDotIndicatorView : LinearLayout {
    private var selectPosition = -1
    private var counts = 0
    private var unSelectColor = Color.parseColor("#33656565")
    private var selectColor = Color.parseColor("#078CFF")
    private var indicatorSize = dp2px(8)

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
    }

    private fun createCircleView(pos: Int): View {
        // The selected dot uses selectColor and every other dot uses unSelectColor; a position
        // outside 0 until counts highlights none.
        val fill: View = AvatarCircleView(context).setWidth(0f)
            .setColor(if (pos == selectPosition) selectColor else unSelectColor)
            .isFill(true)

        // Each dot is 8dp square with 4dp on each side, so one dot takes 16dp of row width.
        val layoutParams = LayoutParams(indicatorSize, indicatorSize)
        layoutParams.marginStart = dp2px(4)
        layoutParams.marginEnd = dp2px(4)
        fill.layoutParams = layoutParams

        return fill
    }

    private fun updateView() {
        removeAllViews()
        for (pos in 0 until counts) {
            addView(createCircleView(pos))
        }
    }

    fun changePosition(counts: Int, selectPosition: Int) {
        this.counts = counts
        this.selectPosition = selectPosition
        // The rebuild is posted to the view's queue and runs later on the UI thread. For example,
        // changePosition(3, 1) gives three dots with the middle one selected, and a count of 0
        // leaves the row empty.
        post { updateView() }
    }
}
