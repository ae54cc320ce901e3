/*
 * Feeds a RecyclerView row of indicator dots from a list of DotIndicatorBean, where each bean's
 * selected flag picks the selected or unselected background. selectDot and updateDots rewrite
 * those flags so at most one dot is marked, then rebind every row. A null list gives zero items.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.pretendcp.bean.DotIndicatorBean

class PublicLiveDotsIndicatorAdapter(
    private var dotList: List<DotIndicatorBean>?
) : RecyclerView.Adapter<PublicLiveDotsIndicatorAdapter.DotIndicatorItem>() {

    override fun onBindViewHolder(holder: DotIndicatorItem, position: Int) {
        // getOrNull keeps a position past the list end from throwing, and a missing item is drawn
        // as unselected.
        val item = dotList?.getOrNull(position)
        holder.itemView.setBackgroundResource(
            if (item?.selected == true) ResourceIds.dot_selected else ResourceIds.dot_unselected
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotIndicatorItem {
        val view = LayoutInflater.from(parent.context).inflate(
            DranolorApiResourceIds.public_live_dots_indicator_item,
            parent,
            false
        )
        return DotIndicatorItem(view)
    }

    override fun getItemCount(): Int {
        return dotList?.size ?: 0
    }

    /**
     * Clears every flag, then sets the one at position, so with 4 dots and position 2 only index 2
     * is selected; a position outside 0..3 leaves no dot selected.
     */
    fun selectDot(position: Int) {
        dotList?.forEach { it.selected = false }
        dotList?.getOrNull(position)?.selected = true
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list and selects in one step, so the new list's existing flags are
     * overwritten.
     */
    fun updateDots(dotList: List<DotIndicatorBean>?, position: Int) {
        this.dotList = dotList
        selectDot(position)
    }

    class DotIndicatorItem(view: View) : RecyclerView.ViewHolder(view)
}
