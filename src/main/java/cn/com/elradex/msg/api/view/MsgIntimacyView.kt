/*
 * Displays an intimacy level as one of eleven progress images plus two small markers.
 * updateIntimacy shows the full image and both markers when the level is complete. Otherwise it
 * maps the position between the previous and current level thresholds to a 0 to 10 bucket and
 * picks the matching image.
 */
package cn.com.elradex.msg.api.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.main.modules.msg.api.MsgModule
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.databinding.MsgViewIntimacyBinding
import cn.com.elradex.msg.common.bean.IntimacyBean

class MsgIntimacyView @JvmOverloads 
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    private val logTag = MsgIntimacyView::class.java.simpleName
    private var binding: MsgViewIntimacyBinding?

    init {
        // Inflating with this view as root attaches the layout before it is bound.
        val view = inflate(context, R.layout.msg_view_intimacy, this)
        binding = MsgViewIntimacyBinding.bind(view)
    }

    // 获取总进度
    private fun getProgress(bean: IntimacyBean): Float {
        // Progress runs from mPreLevel toward mCurrentLevel and is scaled to 0..10 with float
        // division. Example: mPreLevel 100, mCurrentLevel 200 and mValidRound 150 give 50 / 100 *
        // 10 = 5.0. Equal thresholds give an infinite or NaN result.
        val cur = bean.mValidRound - bean.mPreLevel
        MsgModule.getLogger().i(logTag, "getProgress cur = $cur")
        val total = bean.mCurrentLevel - bean.mPreLevel
        MsgModule.getLogger().i(logTag, "getProgress total = $total")

        val result = (cur * 1.0f / total) * 10
        MsgModule.getLogger().i(logTag, "getProgress result = $result")
        return result
    }

    private fun getIconResForProgress(progress: Float): Int {
        // Each unit interval picks one image, so 5.0 up to just below 6 gives image 5. Values
        // below 1, including negatives, give image 0. Values of 10 and above, infinity, and NaN
        // (which fails every comparison) give image 10.
        return if (progress < 1) {
            R.drawable.icon_intimacy_progress_0
        } else if (progress < 2) {
            R.drawable.icon_intimacy_progress_1
        } else if (progress < 3) {
            R.drawable.icon_intimacy_progress_2
        } else if (progress < 4) {
            R.drawable.icon_intimacy_progress_3
        } else if (progress < 5) {
            R.drawable.icon_intimacy_progress_4
        } else if (progress < 6) {
            R.drawable.icon_intimacy_progress_5
        } else if (progress < 7) {
            R.drawable.icon_intimacy_progress_6
        } else if (progress < 8) {
            R.drawable.icon_intimacy_progress_7
        } else if (progress < 9) {
            R.drawable.icon_intimacy_progress_8
        } else if (progress < 10) {
            R.drawable.icon_intimacy_progress_9
        } else {
            R.drawable.icon_intimacy_progress_10
        }
    }

    // 更新亲密规条
    fun updateIntimacy(intimacyBean: IntimacyBean) {
        binding?.apply {
            if (intimacyBean.mComplete) {
                progress.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_intimacy_progress_10))
                small1.visibility = View.VISIBLE
                small2.visibility = View.VISIBLE
            } else {
                // Both markers are hidden first, so a repeated update never keeps a marker from
                // the previous bean. Sub-level 2 shows one marker, 3 shows both, and any other
                // value shows none.
                small1.visibility = View.GONE
                small2.visibility = View.GONE
                if (intimacyBean.mLetterSubLevel == 2) {
                    small1.visibility = View.VISIBLE
                } else if (intimacyBean.mLetterSubLevel == 3) {
                    small1.visibility = View.VISIBLE
                    small2.visibility = View.VISIBLE
                }
                val max: Drawable? = ContextCompat.getDrawable(context, getIconResForProgress(getProgress(intimacyBean)))
                progress.setImageDrawable(max)
            }
        }
    }

}
