/*
 * Lists task rows, showing each description and its score as current over maximum. The rows are
 * fixed when the adapter is built, and a null list shows no rows.
 */
package com.cydanix.dranolor.dranolor_api.fleet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.fleet.bean.FleetTaskItem

class PublicLiveFleetTaskListAdapter(private var taskItems: MutableList<FleetTaskItem>?) :
    RecyclerView.Adapter<PublicLiveFleetTaskListAdapter.FleetTaskItemViewHolder>() {
    class FleetTaskItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val descText: TextView = itemView.findViewById(R.id.tv_desc)
        val scoreText: TextView = itemView.findViewById(R.id.tv_score)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FleetTaskItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_fleet_task,
                parent,
                false
            )
        return FleetTaskItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FleetTaskItemViewHolder, position: Int) {
        // getOrNull yields null for an out-of-range position instead of throwing, so the row then
        // shows empty or null text.
        val data = taskItems?.getOrNull(position)
        holder.descText.text = data?.desc
        // Missing fields are printed as the word null. For example, cur_score "3" with max_score
        // null shows "3/null".
        holder.scoreText.text = "${data?.cur_score}/${data?.max_score}"
    }

    override fun getItemCount(): Int = taskItems?.size ?: 0
}
