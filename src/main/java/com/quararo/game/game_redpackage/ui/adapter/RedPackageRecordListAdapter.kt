/*
 * Lists red package records, either replacing or extending the list on each load. Each row shows
 * the description, plus the date and amount text produced by the bean's own methods. The amount
 * text is coloured by the sign of the amount.
 */
package com.quararo.game.game_redpackage.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quararo.game.game_redpackage.bean.GameRedPackageRecordBean
import com.quararo.game.game_redpackage.databinding.ItemRedPackageRecordListBinding

class RedPackageRecordListAdapter :
    RecyclerView.Adapter<RedPackageRecordListAdapter.RedPackageRecordListViewHolder>() {
    val items = mutableListOf<GameRedPackageRecordBean>()
    class RedPackageRecordListViewHolder(val binding: ItemRedPackageRecordListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RedPackageRecordListViewHolder, position: Int) {
        val data = items.getOrNull(position) ?: return

        holder.binding.apply {
            amountText.text = data.desc
            timeText.text = data.getShowDate()
            statusText.text = data.getShowAmount()
            // Zero counts as non-negative, so an amount of 0 gets the blue colour and only
            // negative amounts are grey.
            statusText.setTextColor(if (data.amount >= 0) Color.parseColor("#0095FF") else Color.parseColor("#333333"))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RedPackageRecordListViewHolder {
        return RedPackageRecordListViewHolder(
            ItemRedPackageRecordListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * When isRefresh is true the old rows are cleared first; when false the new page is appended,
     * with no check for duplicates.
     */
    fun setData(data: List<GameRedPackageRecordBean>, isRefresh: Boolean) {
        if (isRefresh) {
            items.clear()
        }
        items.addAll(data)
        notifyDataSetChanged()
    }
}
