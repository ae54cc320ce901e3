/*
 * Draws a row of up to eight progress segments and fills the first ones to show how far a
 * multi-step flow has reached.
 */
package cn.com.elradex.login.captcha.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.com.elradex.login.captcha.R
import cn.com.elradex.login.captcha.databinding.LoginLayoutCutomProgressBarBinding

/**
 * The two-argument constructor matches the one layout inflation uses when the view is declared in
 * XML.
 */
class CustomProgressBar(context: Context?, attr: AttributeSet?) : LinearLayout(context, attr) {

    // 设置自定义视图的属性值
    fun setView(position: Int) {
        // Inflates the segment layout into this view on each call and binds it to reach the eight
        // segment views.
        val binding = View.inflate(context, R.layout.login_layout_cutom_progress_bar, this)
            .run { LoginLayoutCutomProgressBarBinding.bind(this) }

        // Segments are filled cumulatively from the first one. Position 3 colours segments 1 to 3
        // and leaves 4 to 8 as laid out; position 0 or below colours none, and anything above 8
        // colours all eight.
        if (position >= 1) {
            binding.textPosition1.setNormalBackgroundColor(Color.parseColor("#36CFBA"))
            if (position >= 2) {
                binding.textPosition2.setNormalBackgroundColor(Color.parseColor("#36CFBA"))
                if (position >= 3) {
                    binding.textPosition3.setNormalBackgroundColor(Color.parseColor("#36CFBA"))
                    if (position >= 4) {
                        binding.textPosition4.setNormalBackgroundColor(Color.parseColor("#36CFBA"))
                        if (position >= 5) {
                            binding.textPosition5.setNormalBackgroundColor(Color.parseColor("#36CFBA"))
                            if (position >= 6) {
                                binding.textPosition6.setNormalBackgroundColor(Color.parseColor("#36CFBA"))
                                if (position >= 7) {
                                    binding.textPosition7.setNormalBackgroundColor(Color.parseColor("#36CFBA"))
                                    if (position >= 8) {
                                        binding.textPosition8.setNormalBackgroundColor(Color.parseColor("#36CFBA"))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
