/*
 * Binds one withdrawal-stage card for newly registered users, using the same item layout as the
 * garden-level card. Like that card, update draws a 1dp blue outline only when the card's stage_id
 * matches the selected bean and passes card taps to onItemClick. The description line and the
 * invite button are hidden here.
 */
package com.quararo.game.game_redpackage.ui.adapter.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quararo.game.game_redpackage.databinding.ItemRedPackageWithdrawSevenDayListBinding
import com.cydanix.gone
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.display.dpToPx

/**
 * <p>新用户专享内容描述</p>
 */

class NewRegisterExclusiveViewHolder(internal val binding: ItemRedPackageWithdrawSevenDayListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun update(holder: NewRegisterExclusiveViewHolder, data: GameRedPackageWithdrawBean, bean: GameRedPackageWithdrawBean?, onItemClick: (GameRedPackageWithdrawBean) -> Unit) {
        holder.binding.apply {
            statusText.text = data.money_name.toString()
            val selected = data.stage_id == bean?.stage_id
            contentLayout.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
            // Selection is shown only by stroke width: 1dp in every state when the stage_ids
            // match, 0 otherwise.
            contentLayout.setStateStrokeWidth(if (selected) dpToPx(1) else 0, if (selected) dpToPx(1) else 0, if (selected) dpToPx(1) else 0)
            contentLayout.setStateStrokeColor(Color.parseColor("#0095FF"), Color.parseColor("#0095FF"), Color.parseColor("#0095FF"))
            // The shared layout also has a description line and an invite button, which this card
            // type hides.
            tvDesc.gone()
            dayText.text = "新注册专享"
            tvGotoInvite.gone()
            contentLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onItemClick(data)
                }
            })
        }
    }
}
