/*
 * Lists report options as selectable rows whose look follows each entry's isChecked flag. The
 * caller assigns reportDataList, and while it is null the list shows no rows. A tap only passes
 * the row position to the listener, so changing the checked state and redrawing the rows happen
 * outside this adapter.
 */
package cn.com.elradex.msg.api.conversation.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.databinding.MsgItemReportCenterDataBinding
import cn.com.elradex.msg.common.bean.net.ReportCenterEntity

class ReportCenterDataAdapter(val context: Context?, private val listener: OnItemClickListener?) : RecyclerView.Adapter<ReportCenterDataAdapter.ItemViewHolder>() {

    var reportDataList: ArrayList<ReportCenterEntity.ReportData>? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = reportDataList?.get(position)
        holder.binding.tvOption.text = data?.title ?: ""
        // A null entry or flag counts as unchecked, which gives an empty title, an unselected
        // avatar and layout, and grey text; a checked row gets selected views and white text.
        holder.binding.ivAvatar.isSelected = data?.isChecked ?: false

        holder.binding.rvLayout.isSelected = data?.isChecked ?: false

        if (data?.isChecked == true) {
            holder.binding.tvOption.setTextColor(Color.parseColor("#FFFFFFFF"))
        } else {
            holder.binding.tvOption.setTextColor(Color.parseColor("#FF666666"))
        }

        holder.binding.rvLayout.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val msgViewItemReportCenterDataBinding = MsgItemReportCenterDataBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(msgViewItemReportCenterDataBinding.root)
    }

    override fun getItemCount(): Int {
        return reportDataList?.size ?: 0
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding attaches to the view already inflated in onCreateViewHolder rather than
         * inflating a new one.
         */
        val binding = MsgItemReportCenterDataBinding.bind(view)
    }
}
