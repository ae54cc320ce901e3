/*
 * Binds one withdrawal-stage card that is unlocked by garden level, using the shared seven-day
 * item layout. update outlines the card when its stage_id matches the selected bean, shows a level
 * progress line from buildLevelText, shows a first-charge guide button while the level target is
 * not yet reached, and passes card taps to the caller's callback.
 */
package com.quararo.game.game_redpackage.ui.adapter.viewholder

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quararo.game.game_redpackage.databinding.ItemRedPackageWithdrawSevenDayListBinding
import com.cydanix.makeVisible
import com.cydanix.setVisibleOrGone
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router
import app.display.dpToPx

/**
 * <p>花园等级专享内容描述</p>
 */

class GardenLevelExclusiveViewHolder(internal val binding: ItemRedPackageWithdrawSevenDayListBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The prefix 当前等级 has no digits, so indexOf finds the current level itself; for current 3 and
     * target 10 the text is 当前等级3/10, start is 4, end is 5, and only the "3" is coloured.
     */
    fun buildLevelText(currentLevel: Int, targetLevel: Int): CharSequence {
        //花园等级专用
        val normal = "当前等级${currentLevel}/$targetLevel"
        val start: Int = normal.indexOf(currentLevel.toString(), 0)
        // Highlight the current level
        val end = start + currentLevel.toString().length
        val stringBuilder = SpannableString(normal)
        stringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF0095FF")), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return stringBuilder
    }

    /**
     * Reads views through the holder argument's binding rather than this instance's own.
     */
    fun update(holder: GardenLevelExclusiveViewHolder, data: GameRedPackageWithdrawBean, bean: GameRedPackageWithdrawBean?, onItemClick: (GameRedPackageWithdrawBean) -> Unit) {
        holder.binding.apply {
            statusText.text = data.money_name.toString()
            val selected = data.stage_id == bean?.stage_id
            contentLayout.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
            // The same blue stroke colour is used in every state, so only the width shows
            // selection: 1dp in all three states when selected, 0 otherwise.
            contentLayout.setStateStrokeWidth(if (selected) dpToPx(1) else 0, if (selected) dpToPx(1) else 0, if (selected) dpToPx(1) else 0)
            contentLayout.setStateStrokeColor(Color.parseColor("#0095FF"), Color.parseColor("#0095FF"), Color.parseColor("#0095FF"))
            tvDesc.makeVisible()
            tvDesc.text = buildLevelText(data.gardenCurrentLevel,data.gardenTotalLevel)
            dayText.text = "花园等级${data.gardenTotalLevel}级专享"
            // The guide button needs both first_pay_active and a current level below the target:
            // level 3 of 5 shows it, and 5 of 5 hides it.
            tvGotoInvite.setVisibleOrGone(data.first_pay_active && data.gardenCurrentLevel < data.gardenTotalLevel)
            tvGotoInvite.setOnNoDoubleClickListener {
                Router.buildRoute("/zalvonor/first_charge_guide_dialog")
                    .addParameter("popup_source", "manual_click_banner").build()
            }
            contentLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onItemClick(data)
                }
            })
        }
    }
}
