/*
 * Runs a single-choice list of reasons. The selection is stored in each ReasonBean's selected
 * flag, not in the adapter. items holds the same bean objects the caller passed to setData, so
 * selecting a row also changes those beans. A tap clears every flag, sets the tapped one, redraws
 * all rows and then reports the bean. getSelectedReason returns the first flagged reason, or an
 * empty string when none is flagged.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.ReasonBean
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ReasonListAdapter : RecyclerView.Adapter<ReasonListAdapter.ReasonViewHolder>() {
    var itemSelectedListener: ((ReasonBean) -> Unit)? = null

    private val items = ArrayList<ReasonBean>()

    fun getSelectedReason(): String {
        // If several beans arrive already flagged, the first one in list order wins.
        return items.find { it.selected }?.reason ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ReasonViewHolder {
        return ReasonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_cp_reason_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, i: Int) {
        val data = items[i] ?: return
        // The checked icon and bold text are chosen from the flag alone, so each flag change needs
        // a rebind to show.
        if (data.selected) {
            holder.icon.setImageResource(R.drawable.audio_home_present_checked_selector)
            holder.reasonText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.icon.setImageResource(R.drawable.audio_home_present_check_nomal_selector)
            holder.reasonText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        holder.reasonText.text = data.reason
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // All flags are cleared before the tapped one is set, which leaves exactly one
                // selection. The full data-set refresh then redraws the row that was selected
                // before.
                for (item in items) {
                    item.selected = false
                }
                data.selected = true
                notifyDataSetChanged()
                // The listener is called after the refresh is requested, and receives the bean
                // whose flag is now set.
                itemSelectedListener?.invoke(data)
            }
        })
    }

    /**
     * After this call nothing is selected, and getSelectedReason returns an empty string until the
     * next tap.
     */
    fun clearSelection() {
        for (item in items) {
            item.selected = false
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }


    fun setData(list: List<ReasonBean>?) {
        // A null list leaves the adapter empty instead of keeping the old rows.
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }


    class ReasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.reason_icon)
        val reasonText: TextView = view.findViewById(R.id.reason_text)
    }
}
