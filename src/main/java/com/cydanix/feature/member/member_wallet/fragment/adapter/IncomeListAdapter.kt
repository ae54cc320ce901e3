/*
 * Lists wallet income records grouped by day. updateData merges the items, uses date_title to mark
 * which item opens each day, and refreshes the list; onBindViewHolder shows the description, the
 * signed amount for the mode, the time of day and, on day-opening rows only, the date.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import com.cydanix.feature.member.member_wallet.fragment.adapter.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.util.DateUtils
import com.cydanix.feature.member.member_wallet.bean.IncomeBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletItemIncomeListBinding
import java.util.Date

/**
 * mode 0 shows the amount as 元 with the yuan icon, and mode 1 as 积分 with the points icon.
 */
class IncomeListAdapter(val mode:Int) : RecyclerView.Adapter<IncomeListAdapter.IncomeListViewHolder>() {

    inner class IncomeListViewHolder(val binding: MemberWalletItemIncomeListBinding) : RecyclerView.ViewHolder(binding.root)

    val items: MutableList<IncomeBean> = arrayListOf()

    fun updateData(clear: Boolean, list: List<IncomeBean>?) {
        if (clear) items.clear()
        list?.let {
            items.addAll(it)
        }
        updateDateTitles()
        notifyDataSetChanged()
    }

    /**
     * Titles depend on order: an item gets its date only when it differs from the date of the item
     * before it, so 10:00 and 09:00 on one day followed by an item from the day before give title,
     * null, title.
     */
    fun updateDateTitles() {
        var prevDate = ""
        items.forEach {
            val dateStr = DateUtils.formatDate(Date((it.created_timestamp?:0)*1000), "yyyy年MM月dd日")
            if (dateStr != prevDate) {
                //时间变了
                it.date_title = dateStr
            } else {
                it.date_title = null
            }
            prevDate = dateStr
        }
    }

    override fun onBindViewHolder(holder: IncomeListViewHolder, position: Int) {
        val item = items[position]
        holder.binding.timeText.text = item.desc
        // Zero counts as positive: an amount of 0 in mode 1 shows "+0积分".
        val sign = if (item.amount >= 0) "+" else ""
        when(mode) {
            0 -> {
                // Converts cents to 元: 250 becomes "+2.50元".
                holder.binding.titleText.text = sign + String.format("%.2f", item.amount.toFloat() / 100) + "元"
                holder.binding.iconImage.setImageResource(R.drawable.yuan_icon)
            }
            1 -> {
            holder.binding.titleText.text = sign + item.amount + "积分"
                holder.binding.iconImage.setImageResource(R.drawable.points_icon)
            }
        }
        // amountText holds the HH:mm:ss time of created_timestamp, with seconds scaled to
        // milliseconds.
        holder.binding.amountText.text = DateUtils.formatDate(Date((item.created_timestamp ?: 0)*1000), "HH:mm:ss")

        if (item.date_title.isNullish()) {
            holder.binding.statusText.visibility = View.GONE
        } else {
            holder.binding.statusText.visibility = View.VISIBLE
            holder.binding.statusText.text = item.date_title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeListViewHolder {
        val binding =
            MemberWalletItemIncomeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IncomeListViewHolder(binding)
    }

    override fun getItemCount() = items.size
}
