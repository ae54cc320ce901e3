/*
 * Shows the red-packet total and a withdraw button. After the planting guide has been clicked, it
 * can also show a withdraw guide on itself. update writes the formatted total, hides the withdraw
 * button while a pick is in progress, and makes the whole root clickable. Root clicks and guide
 * taps both go through onClickWithdraw to the listener. destroy cancels the MainScope created at
 * construction.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.config6.ConfigManager
import app.garden.route.MiscIds
import app.garden.ui.GardenTracker
import app.jalverix.GardenGameDataRepository
import app.jalverix.JalveRixManager
import app.jalverix.JalveRixManager.GuideType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.PriceFormatter
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.setVisibleOrInvisible
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameIncludeTopRightBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class GardenGameRedPacketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    var binding: ViewMiningGameIncludeTopRightBinding
    var scope: CoroutineScope
    var onClickWithdrawListener: OnClickListener? = null

    init {
        binding = ViewMiningGameIncludeTopRightBinding.inflate(LayoutInflater.from(context), this)
        scope = MainScope()
        setBackgroundResource(MiscIds.redPacketBackground)
        // Shows "0" until the first update supplies a real total.
        binding.leftText.text = "0"
    }

    fun destroy() {
        scope.cancel()
    }

    @SuppressLint("SetTextI18n")
    fun update(bean: GardenGameInfoBean) {
        // The button is hidden for as long as the repository reports a pick in progress, and shown
        // again on a later update.
        binding.withdraw.setVisibleOrInvisible(!GardenGameDataRepository.instance.isPickInProgress())
        val totalRedPacket = bean.redPacketTotal
        binding.leftText.text = PriceFormatter.formatMoneyWithUnit(totalRedPacket)
        // The click target is the whole root, not only the withdraw button.
        binding.root.setOnNoDoubleClickListener {
            onClickWithdraw(this)
        }
    }

    /**
     * Shared entry point for root clicks and guide taps; with no listener set it does nothing.
     */
    fun onClickWithdraw(v: View?) {
        onClickWithdrawListener?.onClick(v)
    }

    /**
     * 检测 并显示提现强引导
     */
    fun tryShowWithdrawJalveRix() {
        // Orders the guides: the withdraw guide, steps 4-3 and 4-4, appears only after the PLANT_2
        // guide tap, steps 4-1 and 4-2, has been remembered.
        if (!JalveRixManager.isClickRemembered(GuideType.PLANT_2)) return

        val currentType = GuideType.WITHDRAW

        if (!JalveRixManager.isCurrentType(currentType)) {
            JalveRixManager.showGuide(context, binding.root, currentType) {
                onClickWithdraw(it)
                JalveRixManager.markClickIfShown(currentType)
                GardenTracker.trackGuideStep("4-4")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Animation and tracking run only if showGuide actually made WITHDRAW the current
            // guide.
            if (JalveRixManager.isCurrentType(currentType)) {
                GardenTracker.trackGuideStep("4-3")
                JalveRixManager.getGuideViewRef()?.get()?.showHandAnim(binding.root)
                val configuration = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
                val maxRedPacket = configuration?.garden_online_reward_config?.bubble_guide_amount ?: 0.0

                // The tips bubble is drawn toward the bottom end of the root.
                JalveRixManager.getGuideViewRef()?.get()?.showTipsAnim(
                    binding.root, "红包提现", null,
                    tipsBgShowType = MiningGameJalveRixFullScreenView.TipsBgShowType.BOTTOM_END
                )
            }
        }
    }
}
