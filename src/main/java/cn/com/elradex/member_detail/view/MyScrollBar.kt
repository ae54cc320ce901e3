/*
 * Draws a vertical scrollbar whose thumb follows a NestedScrollView's scroll position. A caller
 * links it through attachScrollView or setScrollListener, which register a scroll listener and
 * also schedule one update a second later. Each update hides the bar when the content fits,
 * otherwise maps scrollY to thumbTop and invalidates. onDraw then paints the track along the full
 * height and the thumb at thumbTop with fixed insets.
 */
package cn.com.elradex.member_detail.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import cn.com.elradex.member_detail.R

import app.log6.LogUtil
import app.util7.ScreenUtils as DensityUtils
/**
 * 跟随 NestedScrollView 滚动位置绘制的竖向滚动条
 */
class MyScrollBar : View {
    private var thumbTop = 0  //     垂直滚动条顶部
    /**
     * Never changed in the code here, so updateThumb and onDraw both rely on this fixed value.
     */
    private var thumbHeight = 100  //     垂直滚动条高度
    private var verticalThumb: Drawable? = null  //     垂直滑块的图片
    private var track: Drawable? = null  //     轨道的图片

    init {
        //     拿到对应的图片
        verticalThumb = ContextCompat.getDrawable(context, R.drawable.scrollbar_ver_thumb)
        track = ContextCompat.getDrawable(context, R.drawable.home_card_track_bg_shape)
    }

    private var trackWidth = DensityUtils.dp2px(3)

    /**
     * Runs after the property initializer above, so the track width ends up 7 dp, not 3 dp.
     */
    init {
        trackWidth = DensityUtils.dp2px(7)
    }

    private var animator: ObjectAnimator? = null

    @RequiresApi(Build.VERSION_CODES.M)
    fun attachScrollView(nestedScrollView: NestedScrollView) {

        // Replaces any earlier scroll listener on that view; View.setOnScrollChangeListener needs
        // API 23.
        nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            updateThumb(nestedScrollView)
        })

        // Without waiting for a scroll, this sets visibility and thumb position a second after
        // attaching.
        postDelayed({ updateThumb(nestedScrollView) }, 1000)
    }

    /** As attachScrollView, and tells the listener whether the view is scrolled to its bottom. */
    @RequiresApi(Build.VERSION_CODES.M)
    fun setScrollListener(nestedScrollView: NestedScrollView, listener: (Boolean) -> Unit) {
        nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            updateThumb(nestedScrollView)
            // canScrollVertically(1) is false once no further downward scrolling is possible.
            listener(!nestedScrollView.canScrollVertically(1))
        })
        postDelayed({ updateThumb(nestedScrollView) }, 1000)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    private fun updateThumb(view: NestedScrollView) {

        val childHeight = view.measuredHeight

        //     获取第一个child
        val innerChild = view.getChildAt(0)
        val contentHeight = if (innerChild != null) innerChild.height else 0

        // The early return also keeps the divisor used below above zero.
        if (contentHeight <= childHeight) {
            //     隐藏自己
            visibility = INVISIBLE
            return
        } else {
            //     显示自己
            visibility = VISIBLE
        }


        val top: Int = view.scrollY
        // Example: height 500, thumb 100, scrollY 300, content 2000, viewport 800 gives 400 × 300
        // / 1200 = 100.
        thumbTop = ((measuredHeight - thumbHeight) * top)/(contentHeight - childHeight)

        // Stops any running animator and restores full alpha before redrawing.
        cancelAnimation()
        invalidate()

    }

    private fun cancelAnimation() {
        animator?.run {
            end()
            cancel()
        }
        alpha = 1.0f
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        // The thumb is inset 5 px at each end: thumbTop 100 gives a bar from 105 to 195.
        val topPad = 5
        val bottomPad = 5
        val barTop: Int = thumbTop + topPad
        val barBottom = thumbTop + thumbHeight - bottomPad
        LogUtil.log("MyScrollBar",
            "top = $barTop  bottom = $barBottom    mVerticalThumbTop = $thumbTop   mVerticalThumbHeight = $thumbHeight"
        )
        track?.setBounds(0, 0, trackWidth, measuredHeight)
        track?.draw(canvas)
        verticalThumb?.setBounds(DensityUtils.dpToPx(2), barTop, DensityUtils.dpToPx(5), barBottom)
        verticalThumb?.draw(canvas)

    }
}
