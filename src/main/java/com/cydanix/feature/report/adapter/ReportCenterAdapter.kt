/*
 * Lists report options in a RecyclerView, showing each ReportData's title and switching text
 * colour, avatar and row background to their selected look when isChecked is set. The list comes
 * in through setReports. A row tap only passes its position to the OnItemClickListener, so
 * checking an option and refreshing the rows is left to that listener's owner.
 */
package com.cydanix.feature.report.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.report.R
import com.cydanix.feature.report.bean.ReportData
import android.widget.ImageView
import android.widget.TextView

// The row's views, looked up by id as the layout names them.
private val View.tv_option: TextView get() = findViewById(R.id.tv_option)
/**
 * Each access runs findViewById again, because the holder caches no views.
 */
private val View.iv_avatar: ImageView get() = findViewById(R.id.iv_avatar)
private val View.rv_layout: View get() = findViewById(R.id.rv_layout)

class ReportCenterAdapter(private val context: Context, private val listener: OnItemClickListener?) :
    RecyclerView.Adapter<ReportCenterAdapter.ItemViewHolder>() {
    private var reports: ArrayList<ReportData>? = null
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data: ReportData? = reports?.get(position)
        // Missing data falls back to an empty title and an unchecked row.
        holder.view.tv_option.text = data?.title ?: ""
        // isSelected sets the selected view state, which the row's state-based drawables can react
        // to.
        holder.view.iv_avatar.isSelected = data?.isChecked ?: false
        holder.view.rv_layout.isSelected = data?.isChecked ?: false
        if (data?.isChecked == true) {
            holder.view.tv_option.setTextColor(Color.parseColor("#FF2CB7ED"))
        } else {
            holder.view.tv_option.setTextColor(Color.parseColor("#FF1D1D1D"))
        }
        holder.view.rv_layout.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_report_center_new, parent, false)
        return ItemViewHolder(itemView)
    }

    // This only stores the list; the caller must notify the adapter for the rows to redraw.
    fun setReports(reports: ArrayList<ReportData>?) {
        this.reports = reports
    }

    override fun getItemCount(): Int {
        return reports?.size ?: 0
    }

    class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
