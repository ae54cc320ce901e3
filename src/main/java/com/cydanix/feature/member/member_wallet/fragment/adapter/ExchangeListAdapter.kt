/*
 * Lists exchange options, with one exchangeType fixed at construction deciding how every row shows
 * its value. Type 0 shows coins with a coin icon, type 1 shows the balance in yuan with a balance
 * icon, and type 2 shows score points with no icon. addData replaces the whole list. Each bind
 * also sets the description, the first-time badge and, in coin mode only, a colored extra-coin
 * line. Row taps go through a no-double-click listener to the single lambda set by
 * setOnItemClickListener.
 */
package com.cydanix.feature.member.member_wallet.fragment.adapter

import com.cydanix.feature.member.member_wallet.fragment.adapter.R

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
class ExchangeListAdapter(
    private var exchangeType: Int   // 当前 Tab 类型（金币兑换/余额兑换/积分兑换）
) : RecyclerView.Adapter<ExchangeListAdapter.ItemViewHolder>() {

    private val dataList = mutableListOf<ExchangeTypeBean>()

    // 点击回调
    private var itemClickListener: ((ExchangeTypeBean) -> Unit)? = null

    inner class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The holder looks up its views once, when it is created, rather than on each bind.
         */
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        val descView: TextView = itemView.findViewById(R.id.desc)
        val valueView: TextView = itemView.findViewById(R.id.value)
        val badgeView: ImageView = itemView.findViewById(R.id.badge)

        // 额外金币区域
        val extraLayout: LinearLayout = itemView.findViewById(R.id.extraLayout)
        val extraText: TextView = itemView.findViewById(R.id.extraText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.exchange_list_item, parent, false)
        return ItemViewHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = dataList[position]

        // 根据兑换类型设置图标 + 数值
        when (exchangeType) {
            // The icon is made visible again here because a recycled holder may have been hidden
            // by type 2.
            0 -> {
                holder.iconView.visibility = View.VISIBLE
                holder.iconView.setImageResource(R.drawable.coin_icon)
                holder.valueView.text = "${item.coin}金币"
            }
            1 -> {
                holder.iconView.visibility = View.VISIBLE
                holder.iconView.setImageResource(R.drawable.balance_icon)
                holder.valueView.text = formatBalance(item.balance)
            }
            // For any type other than 0, 1 or 2, no branch runs, so the icon and value keep
            // whatever a recycled holder last showed.
            2 -> {
                holder.iconView.visibility = View.GONE
                holder.valueView.text = "${item.score}积分"
            }
        }

        // 描述
        holder.descView.text = item.desc ?: ""

        // 额外金币（只有金币类型并且 extra_coin > 0）
        bindExtraCoin(holder, item)

        // 角标：首次兑换显示
        if (item.first_time) {
            // Both branches set the badge's visibility, so recycled rows do not keep a badge from
            // an earlier item.
            holder.badgeView.visibility = View.VISIBLE
        } else {
            holder.badgeView.visibility = View.GONE
        }

        // 点击事件
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            // The listener captures the item bound at this moment. If no listener has been set,
            // taps do nothing.
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(item)
            }
        })
    }

    fun setOnItemClickListener(listener: (ExchangeTypeBean) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = dataList.size

    /** 刷新整个列表数据 */
    fun addData(list: List<ExchangeTypeBean>?) {
        // A null list clears the adapter and shows an empty list.
        dataList.clear()
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    /** 绑定额外金币显示逻辑 */
    fun bindExtraCoin(holder: ItemViewHolder, item: ExchangeTypeBean) {
        val isCoinType = (exchangeType == 0)
        // Both conditions must hold. Balance and score rows never show the extra line, even when
        // extra_coin is positive.
        val showExtra = isCoinType && item.extra_coin > 0

        // Visibility is set before the early return so that reused rows hide a line left from an
        // earlier coin item.
        holder.extraLayout.visibility = if (showExtra) View.VISIBLE else View.GONE
        if (!showExtra) return

        // 设置内容
        val extraContent = "额外获赠${item.extra_coin}"
        // For extra_coin 50 the text is "额外获赠50", which has 6 characters. The span covers indices
        // 2 to 6 and colors "获赠50".
        val spannable = SpannableString(extraContent)

        // 前两个字不着色，其余部分着色
        spannable.setSpan(
            ForegroundColorSpan(0xFFFFE978.toInt()),
            2,
            extraContent.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        holder.extraText.text = spannable
    }

    /** 格式化余额（分 -> 元） */
    fun formatBalance(balance: Long): String {
        // The balance is in fen. For example, 1999 becomes 19.99 and returns "19.99元".
        val money = balance.toFloat() / 100f
        return String.format("%.2f", money) + "元"
    }
}
