/*
 * A FrameLayout that inflates its billboard layout into itself and fills it from a game info bean:
 * gold earnings, a countdown of remaining ripe seconds and the current grade. update refreshes all
 * three, while updateCountDown refreshes only the countdown.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.databinding.ViewFarmGameBillboardBinding
import app.garden.route.ResIdsB
import app.garden.ui.NumberFormatter
import kotlinx.coroutines.CoroutineScope

class GardenGameBillboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding: ViewFarmGameBillboardBinding =
        ViewFarmGameBillboardBinding.inflate(LayoutInflater.from(context), this, true)

    fun update(lifecycleScope: CoroutineScope, bean: GardenGameInfoBean) {
        // Missing earnings or a missing gold value are shown as 0.
        binding.titleText.text = NumberFormatter.format4(bean.earnings?.goldVal?:0L)
        updateCountDown(lifecycleScope,bean.remainRipeSeconds())
        binding.timeText.text = resources.getString(com.velneto.game.mining.R.string.mining_grade_format, bean.currentGrade().toString())

    }

    /**
     * The caller's coroutine scope is handed unchanged to the countdown view, so the caller
     * decides which scope the countdown runs in.
     */
    fun updateCountDown(lifecycleScope: CoroutineScope, seconds: Long) {
        binding.countdownView.updateCountDown(lifecycleScope,seconds)
    }
}
