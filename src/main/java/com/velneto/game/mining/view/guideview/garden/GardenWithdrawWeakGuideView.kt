/*
 * Shows or hides a withdraw bubble, depending on a suspend check that the caller supplies.
 * tryShowWeakGuide asks canShowWeakGuideDelegate, which says no by default. On yes, it shows the
 * bubble with the configured amount and a looping down-up animation. On no, it hides the bubble
 * and stops that animation. isShowing reads only the root view's visibility.
 */
package com.velneto.game.mining.view.guideview.garden

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.config6.ConfigManager
import app.garden.ui.LoopAnimController
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.gone
import com.cydanix.makeVisible
import com.velneto.game.mining.databinding.WeakGuideGardenWithdrawBinding

class GardenWithdrawWeakGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = WeakGuideGardenWithdrawBinding.inflate(LayoutInflater.from(context), this, true)
    var onDismiss: (() -> Unit)? = null
    private val loopAnimUtils by lazy { LoopAnimController() }
    var owner: LifecycleOwner? = null

    /**
     * Defaulting to false keeps the bubble hidden until a caller sets a real rule.
     */
    var canShowWeakGuideDelegate: suspend () -> Boolean = { false }
    suspend fun canShowWeakGuide(): Boolean {
        return canShowWeakGuideDelegate()
    }

    fun dismissWeakGuide() {
        val root = binding.root
        root.gone()
        loopAnimUtils.stopDownUpAnim(root)
    }

    fun isShowing(): Boolean {
        return binding.root.visibility == View.VISIBLE
    }

    fun showWeakGuide() {
        val root = binding.root
        val textView = binding.textView

        // textView is nullable in the binding, so the amount is only written when the layout has
        // that view.
        if (textView != null) {
            // 根据配置决定显示金额
            val configHolder = ConfigManager.moduleConfigHolder
            val config = configHolder.get() as AppConfiguration?
            val amount = config?.garden_online_reward_config?.bubble_guide_amount ?: "0.3"
            textView.text = "${amount}元"
        }

        root.makeVisible()
        // Without an owner, the bubble still shows but does not animate.
        owner?.let { loopAnimUtils.startDownUpAnim(it, root) }
    }


    suspend fun tryShowWeakGuide() {
        if (canShowWeakGuide()) {
            showWeakGuide()
        } else {
            dismissWeakGuide()
        }
    }

}
