/*
 * Lists wallet exchange records, one row per IncomeBean, grouped under day headers. updateData
 * stores the items, recomputes every date_title, then refreshes the whole list; onBindViewHolder
 * reads that title and formats the amount according to the constructor's mode.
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
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletItemExchangeRecordBinding
import java.util.Date

/**
 * mode 0 shows the amount as 元 with the yuan icon, 1 as a bare number, and 2 as a 金币 count with
 * the coin icon.
 */
class ExchangeRecordListAdapter(val mode:Int) : RecyclerView.Adapter<ExchangeRecordListAdapter.IncomeListViewHolder>() {

    inner class IncomeListViewHolder(val binding: MemberWalletItemExchangeRecordBinding) : RecyclerView.ViewHolder(binding.root)

    val items = arrayListOf<IncomeBean>()

    /**
     * When clear is true the items are replaced, and when it is false they are appended; a null
     * list adds nothing, but the titles are still recomputed.
     */
    fun updateData(clear: Boolean, list: List<IncomeBean>?) {
        if (clear) items.clear()
        list?.let {
            items.addAll(it)
        }
        updateDateTitles()
        notifyDataSetChanged()
    }

    /**
     * Marks the first item of each run of consecutive same-day items with its date and nulls the
     * rest; for example, days A, A, B, A give the titles A, null, B, A.
     */
    fun updateDateTitles() {
        var prevDate = ""
        items.forEach {
            // created_timestamp is in seconds, so multiplying by 1000 converts it to milliseconds;
            // null falls back to 0, the epoch.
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
        holder.binding.amountText.text = item.desc
        val sign = if (item.amount >= 0) "+" else ""
        when(mode) {
            0 -> {
                // The amount is in hundredths: 1234 gives "+12.34元", while -50 gives "-0.50元"
                // because the format supplies the minus sign.
                holder.binding.titleText.text = sign + String.format("%.2f", item.amount.toFloat() / 100) + "元"
                holder.binding.iconImage.visibility = View.VISIBLE
                holder.binding.iconImage.setImageResource(R.drawable.yuan_icon)
            }
            1 -> {
            holder.binding.titleText.text = sign + item.amount
                // Setting the width to zero collapses the icon's space rather than hiding it.
                holder.binding.iconImage.layoutParams.width = 0
                holder.binding.iconImage.requestLayout()
            }
            2 -> {
           //金币值
            holder.binding.titleText.text = sign + item.amount + "金币"
                holder.binding.iconImage.visibility = View.VISIBLE
                holder.binding.iconImage.setImageResource(R.drawable.coin_icon)
            }
        }
        holder.binding.statusText.text = DateUtils.formatDate(Date((item.created_timestamp ?: 0)*1000), "HH:mm:ss")

        // Only the first row of a day shows the header text.
        if (item.date_title.isNullish()) {
            holder.binding.countText.visibility = View.GONE
        } else {
            holder.binding.countText.visibility = View.VISIBLE
            holder.binding.countText.text = item.date_title
        }
        holder.binding.timeText.text = item.statusDesc
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeListViewHolder {
        val binding =
            MemberWalletItemExchangeRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IncomeListViewHolder(binding)
    }

    override fun getItemCount() = items.size
}
