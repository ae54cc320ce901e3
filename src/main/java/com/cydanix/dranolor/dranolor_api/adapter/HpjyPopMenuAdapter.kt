/*
 * Renders a pop-up menu of ConveneOption rows and records the tapped one both in each option's
 * selected flag and in selectedOption. A tap clears every flag, marks the tapped option, rebinds
 * all rows through notifyDataSetChanged and then reports the option to the PopMenuListener. The
 * listener is optional: without one every tap selects, and with one its isCancelable answer
 * decides whether a tap is accepted at all.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.ConveneOption
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemHpjyPopMenuBinding

class HpjyPopMenuAdapter(
    var context: Context,
    var options: List<ConveneOption>?
) :
    RecyclerView.Adapter<HpjyPopMenuAdapter.PopMenuHolder>() {
    /**
     * Set only by a tap; it stays null even if an option arrives already flagged, and is not reset
     * when options is replaced.
     */
    var selectedOption: ConveneOption? = null
    private var listener: PopMenuListener? = null

    override fun onBindViewHolder(holder: PopMenuHolder, position: Int) {
        val option = options?.get(position)
        holder.binding?.textView?.text = option?.option
        if (option?.selected == true) {
            holder.itemView.setBackgroundColor(Color.parseColor("#0099E6"))
            holder.binding?.textView?.setTextColor(Color.WHITE)
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            holder.binding?.textView?.setTextColor(Color.parseColor("#d9000000"))
        }
        holder.itemView.setOnClickListener {
            // Tapping a row that is already selected takes the same path, so onSelected fires
            // again with the same option.
            if (listener == null || listener?.isCancelable() == true) {
                options?.forEach { it.selected = false }
                option?.selected = true
                selectedOption = option
                notifyDataSetChanged()
                listener?.onSelected(option)
            }
        }
    }

    fun setListener(listener: PopMenuListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopMenuHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.public_live_item_hpjy_pop_menu, parent, false)
        return PopMenuHolder(view)
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    class PopMenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder in init, so each onBindViewHolder reuses the looked-up views.
         */
        var binding: PublicLiveItemHpjyPopMenuBinding? = null
        init {
            binding = PublicLiveItemHpjyPopMenuBinding.bind(itemView)
        }
    }

    /**
     * isCancelable is asked on every tap before any flag changes; onSelected receives the new
     * option after the rows are refreshed.
     */
    interface PopMenuListener {
        fun onSelected(option: ConveneOption?)
        fun isCancelable(): Boolean
    }
}
