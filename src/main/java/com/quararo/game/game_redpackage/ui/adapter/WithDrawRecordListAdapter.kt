/*
 * Shows a list of withdrawal records in a RecyclerView, one row per entry in items, with the row's
 * extra views chosen by the record's status. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder first resets every optional view and listener and then turns on only those the
 * status needs. updateData is the only method here that changes items, and it redraws the whole
 * list afterwards.
 */
package com.quararo.game.game_redpackage.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quararo.game.game_redpackage.bean.GameWithDrawRecordBean
import com.quararo.game.game_redpackage.databinding.ItemWithdrawRecordListBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import router.Router

/*
 *==================================
 * 记录列表Adapter
 *==================================
 */
class WithDrawRecordListAdapter : RecyclerView.Adapter<WithDrawRecordListAdapter.WithDrawRecordListViewHolder>() {

    /**
     * Backing list for the rows, which getItemCount and onBindViewHolder both read.
     */
    val items: MutableList<GameWithDrawRecordBean> = arrayListOf()

    class WithDrawRecordListViewHolder(
        val binding: ItemWithdrawRecordListBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: WithDrawRecordListViewHolder, position: Int) {
        // A position past the end of items returns early, so the row keeps whatever it showed
        // before.
        val item = items.getOrNull(position)?:return
        val binding = holder.binding
        binding.apply {
            // The nickname is added in parentheses only when it is non-empty: "abc" gives
            // 微信提现(abc), while null or "" gives just 微信提现.
            titleText.text = "微信提现" + "${if (item.wx_nick_name.isNullOrEmpty()) "" else "(${item.wx_nick_name})"}"
            timeText.text = "申请时间：${item.showApplyDate}"
            dateText.text = item.showAmount
            // Rows are recycled, so the optional views and the status click handler are cleared
            // here first; otherwise a row last bound as a success or failure would keep its date,
            // reason or click handler.
            tvReceiveDate.gone()
            tvErrReason.gone()
            ivEnsureArrowRight.gone()
            tvStatus.setOnClickListener(null)
            // Status 3 means success and 5 means failure; every other value is shown as waiting
            // for user confirmation.
            when (item.status) {
                3 -> {
                    tvReceiveDate.makeVisible()
                    tvReceiveDate.text = "到账时间：${item.showReceiveDate}"
                    tvStatus.text = "提现成功"
                    tvStatus.setTextColor(Color.parseColor("#00D5A2"))
                }
                5 -> {
                    tvStatus.text = "提现失败"
                    tvStatus.setTextColor(Color.parseColor("#FF2C5F"))
                    tvErrReason.makeVisible()
                    tvErrReason.text = "失败原因：${item.cash_err_msg}"
                }
                else -> {
                    tvStatus.text = "待用户确认"
                    tvStatus.setTextColor(Color.parseColor("#999999"))
                    ivEnsureArrowRight.makeVisible()
                    // The status click route is attached only when wx_query is non-empty;
                    // otherwise the listener cleared above stays unset.
                    if (!item.wx_query.isNullOrEmpty()) {
                        tvStatus.setOnNoDoubleClickListener{
                            Router.buildRoute("/confirm/wechat/pay")
                                .addParameter("query", item.wx_query).build()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WithDrawRecordListViewHolder {
        val dataBinding = ItemWithdrawRecordListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return WithDrawRecordListViewHolder(dataBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * clear=true replaces the contents, while false appends data after the existing rows; either
     * way every row is redrawn.
     */
    fun updateData(data: List<GameWithDrawRecordBean>, clear: Boolean) {
        if (clear) items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
