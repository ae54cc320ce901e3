/*
 * Fills the room background with fixed top and bottom images and a centre colour, then sets the
 * height of both images from the screen width.
 */
package cn.com.elradex.live.businiss.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.util7.ScreenUtils
import app.log6.LogUtil
import cn.com.elradex.live.businiss.R
import cn.com.elradex.member.bean.VideoRoom

class VideoBackgroundView(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {
    private var rootView: View? = null

    init {
        initView()
    }

    fun initView() {
        rootView = View.inflate(context, R.layout.view_video_background, this)
    }

    fun updateBackground(backgroundType: Int, videoRoom: VideoRoom?) {
        // A display-metrics width of 0 falls back to ScreenUtils.
        var width = resources.displayMetrics.widthPixels
        if (width == 0) {
            width = ScreenUtils.getScreenWidth(context)
        }
        LogUtil.d("setBackground", "setBackground width = $width")
        // 背景不依赖参数
        rootView?.findViewById<ImageView>(R.id.image_top_bg)?.setImageResource(R.drawable.icon_public_video_top_bg)
        rootView?.findViewById<ImageView>(R.id.image_bottom_bg)?.setImageResource(R.drawable.icon_public_video_bottom_bg)
        rootView?.findViewById<View>(R.id.view_center_bg)?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_public_video_bg))

        findViewById<ImageView>(R.id.image_top_bg)?.apply {
            val params = layoutParams
            // Integer math multiplies before dividing: a width of 1080 gives a height of 960, and
            // a width of 720 gives 640.
            params?.height = (width * 960 / 1080)
        }
        findViewById<ImageView>(R.id.image_bottom_bg)?.apply {
            val params = layoutParams
            // The bottom image uses the same height as the top one.
            params?.height = (width * 960 / 1080)
        }
    }

    companion object {
        const val DEFAULT_VALUE = -1
        fun getDefaultValue(): Int {
            return DEFAULT_VALUE
        }
    }
}
