/*
 * Shows a list of ReportData rows as selectable items in a RecyclerView and forwards taps to a
 * callback by position. The list comes in through setReportDataList, which does not notify the
 * adapter, so the caller must trigger a refresh after changing it. Each bind reads the row's
 * isChecked flag to pick the check drawable and the selected state. The tip panel appears only for
 * checked rows that have both tip fields.
 */
package com.cydanix.feature.report.adapter

import com.cydanix.feature.report.adapter.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.report.bean.ReportData
import app.common.util.isNullish

class ReportCenterNewAdapter(
    private val mContext: Context,
    private val mCallBack: OnItemClickListener?
) : RecyclerView.Adapter<ReportCenterNewAdapter.ItemViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Null until setReportDataList is called; getItemCount then reports 0, so nothing is bound.
     */
    private var reportDataList: ArrayList<ReportData>? = null

    fun setReportDataList(reportDataList: ArrayList<ReportData>?) {
        this.reportDataList = reportDataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.report_item_layout, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val reportData = reportDataList?.get(position)

        holder.rootView.findViewById<TextView>(R.id.titleText).text = reportData?.title ?: ""
        holder.rootView.findViewById<View>(R.id.checkIcon).isSelected = reportData?.isChecked ?: false
        holder.rootView.findViewById<View>(R.id.itemBackground).isSelected = reportData?.isChecked ?: false

        if (reportData?.isChecked == true) {
            holder.rootView.findViewById<ImageView>(R.id.checkIcon).setImageResource(R.drawable.checked_drawable)
            // Both the tip title and the tip content must be present; if either is nullish the
            // panel stays hidden.
            if (reportData.tip_desc_title.isNullish() || reportData.tip_desc_content.isNullish()) {
                holder.rootView.findViewById<View>(R.id.tipContainer).visibility = View.GONE
            } else {
                holder.rootView.findViewById<View>(R.id.tipContainer).visibility = View.VISIBLE
                holder.rootView.findViewById<TextView>(R.id.tipTitleText).text = reportData.tip_desc_title
                holder.rootView.findViewById<TextView>(R.id.tipContentText).text = reportData.tip_desc_content
            }
        } else {
            holder.rootView.findViewById<ImageView>(R.id.checkIcon).setImageResource(R.drawable.unchecked_drawable)
            // Hidden explicitly because a recycled holder may still show the tip of a previously
            // checked row.
            holder.rootView.findViewById<View>(R.id.tipContainer).visibility = View.GONE
        }

        // The callback receives the bind-time position, not the data item.
        holder.rootView.findViewById<View>(R.id.itemBackground).setOnClickListener {
            mCallBack?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return reportDataList?.size ?: 0
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
    }
}
