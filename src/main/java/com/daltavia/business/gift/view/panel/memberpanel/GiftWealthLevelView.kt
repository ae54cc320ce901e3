/*
 * Shows a user's wealth level from a GiftRoseResponse. A positive wealth_lv shows the level block
 * with icon, text and progress, and any other value shows the unlock block. Both blocks open the
 * wealth description page on click, using a URL read from the app configuration. The binding is
 * inflated once at construction, and each bindData call runs the chosen show path again.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.business.gift.view.panel.databinding.GiftWealthLevelViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.config6.ConfigManager
import app.router.config.Router
import wealth.WealthLevelMapper

/**
 * description 财富等级view
 */

class GiftWealthLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var binding: GiftWealthLevelViewBinding? = null
    private var member: Member? = null

    init {
        binding = GiftWealthLevelViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Builds a route to the webview dialog with the title bar hidden, only when the configured URL
     * is non-empty and starts with http. A missing config or URL does nothing.
     */
    private fun gotoWealthH5() {
        val config: AppConfiguration? = ConfigManager.getModuleConfigHolder().get()
        config?.h5_common_cfg?.wealth_level_desc_url?.let { url ->
            if (url.isNotEmpty() && url.startsWith("http")) {
                Router.buildRoute("/webview_dialog")
                    .addParameter("url", url)
                    .addParameter("show_title_bar", false)
                    .build()
            }
        }
    }

    /**
     * The response is not read here. The unlock block is shown, the level block is hidden, and
     * only the name text gets the click handler.
     */
    private fun showUnlock(response: GiftRoseResponse?) {
        binding?.apply {
            makeVisible(layoutUnlock)
            gone(layoutWealthLevel)
            makeVisible(this@GiftWealthLevelView)
            nameText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoWealthH5()
                }
            })
        }
    }

    private fun showWealthLevel(response: GiftRoseResponse) {
        binding?.apply {
            gone(layoutUnlock)
            makeVisible(layoutWealthLevel)
            if (response.wealth_lv > 0) {
                bgImage.setImageResource(WealthLevelMapper.getLevelIcon(response.wealth_class))
            } else {
                levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.toFloat())
            }
            levelText.text = "Lv." + response.wealth_lv
            makeVisible(this@GiftWealthLevelView)
            valueText.text = "财富值 ${response.wealth_value}/${response.next_wealth_value}"
            // 计算需要的財富值
            val d = response.next_wealth_value - response.wealth_value
            // Example: wealth_value 300 and next_wealth_value 500 give d = 200, which shows the
            // remaining amount. A d of zero or below shows the max-level text.
            valueText.text = if (d > 0) {
                "距离升级还差${d}财富值"
            } else {
                "当前已达最大等级"
            }
            // 下面用级别的百分比
            val currentProgress = response.current_wealth_progress.toFloat()
            // current_wealth_progress is read as a fraction, so 0.37 becomes progress 37 out of
            // 100, with the product truncated toward zero.
            progressBar.max = 100
            progressBar.progress = (currentProgress * 100).toInt()
            layoutWealthLevel.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoWealthH5()
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(bean: GiftRoseResponse) {
        // Nothing happens without a binding. Otherwise wealth_lv alone picks the block.
        if (binding != null) {
            if (bean.wealth_lv > 0) {
                showWealthLevel(bean)
            } else {
                showUnlock(bean)
            }
        }
    }

}
