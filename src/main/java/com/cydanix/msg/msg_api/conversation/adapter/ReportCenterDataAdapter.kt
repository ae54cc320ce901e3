/*
 * Renders report reasons as checkable rows taken from reportDataList, which the owner assigns
 * before refreshing the adapter. Each row's check icon and container mirror the entry's isChecked
 * through isSelected, and the reason text is white when checked and grey otherwise. The adapter
 * never changes isChecked itself. A tap only passes the row position to the callback, which must
 * update the data and trigger a rebind.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.databinding.MsgItemReportCenterDataBinding
import cn.com.elradex.msg.common.bean.net.ReportCenterEntity.ReportData

class ReportCenterDataAdapter(
    val context: Context?,
    private val callback: OnItemClickListener?
) : RecyclerView.Adapter<ReportCenterDataAdapter.ItemViewHolder>() {

    /**
     * Null means no rows, and getItemCount then reports 0.
     */
    var reportDataList: ArrayList<ReportData>? = null

    override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
        val reportCenterEntity: ReportData? = reportDataList?.get(i)
        holder.binding.tvReason.text = reportCenterEntity?.title ?: ""
        // A missing entry or a missing flag counts as unchecked.
        holder.binding.imCheck.isSelected = reportCenterEntity?.isChecked ?: false
        holder.binding.layoutItem.isSelected = reportCenterEntity?.isChecked ?: false
        if (reportCenterEntity?.isChecked == true) {
            holder.binding.tvReason.setTextColor(Color.parseColor("#FFFFFFFF"))
        } else {
            holder.binding.tvReason.setTextColor(Color.parseColor("#FF666666"))
        }
        holder.binding.layoutItem.setOnClickListener { view ->
            callback?.onItemClick(i)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = MsgItemReportCenterDataBinding.inflate(LayoutInflater.from(context), parent, false).root
        return ItemViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return reportDataList?.size ?: 0
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * Bound once per holder and reused on every later bind.
         */
        var binding = MsgItemReportCenterDataBinding.bind(rootView)
    }
}
