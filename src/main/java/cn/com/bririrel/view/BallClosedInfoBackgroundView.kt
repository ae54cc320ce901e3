/*
 * Draws the closed-live screen's top and bottom background images and sizes both to the screen
 * width. BallClosedInfoView calls updateBackground each time it fills in its info, so the images
 * and heights are set then rather than when the view is built.
 */
package cn.com.bririrel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import cn.com.bririrel.R
import cn.com.bririrel.databinding.InterestBallViewClosedBackgroundBinding
import app.util7.ScreenUtils as ScreenMetrics
/**
 * description 直播关闭时的背景
 */
class BallClosedInfoBackgroundView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var binding: InterestBallViewClosedBackgroundBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Attached to this view, so the layout's images become children of this RelativeLayout.
        binding = InterestBallViewClosedBackgroundBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateBackground() {
        binding?.apply {
            val wid: Int = ScreenMetrics.screenWidth
            ballClosedTopBg.setImageResource(R.mipmap.interest_ball_img_closed_top_bg)
            ballClosedBottomBg.setImageResource(R.mipmap.interest_ball_img_closed_bottom_bg)
            // Height keeps a 960:1080 ratio to screen width. A 1080 px screen gives 960, and a 720
            // px screen gives 640. Integer division drops any fraction.
            ballClosedTopBg.layoutParams?.height = wid * 960 / 1080
            ballClosedBottomBg.layoutParams?.height = wid * 960 / 1080
        }
    }

}
