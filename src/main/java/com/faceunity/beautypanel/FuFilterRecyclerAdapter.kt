/*
 * Shows a list of filters, each as an icon and a description, and keeps one selected position that
 * gets a highlight background. The selection is set either from outside through setFilter or by a
 * row click. A click also passes the clicked position to the registered listener. Rows are created
 * from a view binding kept in FuHomeRecyclerHolder, and onBindViewHolder reads the selected index
 * to choose each row's background.
 */
package com.faceunity.beautypanel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.faceunity.entity.Filter
import com.faceunity.faceunitylibrary.R
import com.faceunity.faceunitylibrary.databinding.LayoutBeautyControlRecyclerBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FuFilterRecyclerAdapter(private val mFilters: List<Filter>?) :
    RecyclerView.Adapter<FuHomeRecyclerHolder>() {
    private var listener: OnFuFilterItemClickListener? = null
    /**
     * Index of the highlighted row, starting at the first item.
     */
    var mFilterPositionSelect = 0

    override fun getItemCount(): Int {
        return mFilters?.size ?: 0
    }

    fun getItems() = mFilters

    fun setFilter(filter: Filter) {
        // indexOf returns -1 when the filter is not in the list, which leaves no row highlighted;
        // a null list selects 0. Nothing is rebound here, so rows change only on their next bind.
        mFilterPositionSelect = mFilters?.indexOf(filter) ?: 0
    }

    fun setOnFuFilterItemClickListener(listener: OnFuFilterItemClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: FuHomeRecyclerHolder, position: Int) {
        holder.binding.run {
            controlRecyclerImg.setImageResource(mFilters?.get(position)?.resId() ?: 0)
            controlRecyclerText.setText(mFilters?.get(position)?.description() ?: 0)
            if (mFilterPositionSelect == position) {
                controlRecyclerImg.setBackgroundResource(R.drawable.control_fu_filter_select)
            } else {
                controlRecyclerImg.setBackgroundResource(0)
            }

            // The position is the one captured at bind time. The click stores the new index but
            // does not rebind, so the old highlight stays until the rows are bound again.
            root.setOnClickListener { v: View ->
                mFilterPositionSelect = position
                listener?.onFuFilterItemClick(v, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FuHomeRecyclerHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_beauty_control_recycler, parent, false)
        // The row is inflated with attachToRoot false, because RecyclerView attaches the row
        // itself.
        val binding = LayoutBeautyControlRecyclerBinding.bind(v)
        return FuHomeRecyclerHolder(binding)
    }

    interface OnFuFilterItemClickListener {
        fun onFuFilterItemClick(view: View, position: Int)
    }
}
