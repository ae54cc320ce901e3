/*
 * Shows a list of withdrawal messages, each row made of a circle-cropped avatar, the nickname and
 * a sentence with the formatted amount. setData replaces the whole list and redraws every row, and
 * onBindViewHolder reads its bean by position from that list.
 */
package com.quararo.game.game_redpackage.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.quararo.game.game_redpackage.databinding.ItemWithdrawMsgBinding
import com.cydanix.PriceFormatter
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawMsgBean

class WithDrawMsgAdapter : RecyclerView.Adapter<WithDrawMsgAdapter.WithDrawMsgViewHolder>() {
    private val items = mutableListOf<GameRedPackageWithdrawMsgBean>()
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): WithDrawMsgViewHolder {
        val binding = ItemWithdrawMsgBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return WithDrawMsgViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: WithDrawMsgViewHolder, position: Int) {
        // A position with no bean leaves the row as it was.
        val data = items.getOrNull(position) ?: return
        val binding = viewHolder.binding
        ImageLoader.loadImage(binding.iconImage, data.avatar, circleCrop = true)
        binding.amountText.text = data.nickname
        // The amount is formatted by PriceFormatter and wrapped as "成功提现" + amount + "元！".
        binding.timeText.text = "成功提现" + PriceFormatter.formatMoney(data.money) + "元！"
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The data is copied, so the caller's later changes to its list do not show until setData is
     * called again.
     */
    fun setData(data: List<GameRedPackageWithdrawMsgBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    class WithDrawMsgViewHolder(val binding: ItemWithdrawMsgBinding) :
        RecyclerView.ViewHolder(binding.root)
}
