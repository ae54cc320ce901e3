/*
 * Shows bill records. Each row splits created_at into a date and a time, formats money_arrival
 * through MoneyUtil with a "元" suffix, and shows status_str as given.
 */
package cn.com.elradex.mine.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import feature.app.client.mine.common.util.MoneyFormatter as MoneyUtil
import cn.com.elradex.mine.commom.bean.MineBillBean
import cn.com.elradex.mine.setting.R
import cn.com.elradex.mine.setting.databinding.MineBillListItemLayoutBinding

class MineBillListAdapter(private val dataList: ArrayList<MineBillBean>, private val context: Context?) :
    RecyclerView.Adapter<MineBillListViewHolder>() {
    override fun onBindViewHolder(holder: MineBillListViewHolder, position: Int) {
        // created_at is split on spaces, with part 0 as the date and part 1 as the time. For
        // example, "A B" gives date "A" and time "B". A non-null value with no space makes get(1)
        // throw.
        holder.binding.tvDate.text = dataList[position].created_at?.split(" ")?.get(0) ?: ""
        holder.binding.tvTime.text = dataList[position].created_at?.split(" ")?.get(1) ?: ""
        // The amount goes through toInt before formatting. When money_arrival is null, tvMoney is
        // left with whatever text it already had, which may be the text from a recycled row.
        dataList[position].money_arrival?.toInt()?.let { moneyArrival ->
            holder.binding.tvMoney.text = "${MoneyUtil.format(moneyArrival)}元"
        }
        holder.binding.tvStatus.text = dataList[position].status_str
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBillListViewHolder {
        val binding = DataBindingUtil.inflate<MineBillListItemLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.mine_bill_list_item_layout,
            parent,
            false
        )
        return MineBillListViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
