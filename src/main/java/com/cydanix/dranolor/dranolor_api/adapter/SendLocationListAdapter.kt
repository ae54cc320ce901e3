/*
 * Lists ConveneOption entries as tappable choices and stores the choice in each option's own
 * selected flag. onBindViewHolder styles a row as bold with a blue stroke and tint when it is
 * selected, and plain on white otherwise. A tap updates the flags, redraws all rows and then
 * reports the tapped position to onOptionSelectedListener. Because the flags live on the options
 * themselves, the caller's list reflects the selection directly.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.bean.ConveneOption
import com.daltavia.core.uikit.view.stateview.StateTextView

class SendLocationListAdapter(
    private val context: Context,
    private val options: List<ConveneOption>?
) : RecyclerView.Adapter<SendLocationListAdapter.OptionHolder>() {

    /**
     * Receives the tapped position after the flags change, both when selecting and when clearing.
     * The caller must read option.selected to tell which one happened.
     */
    var onOptionSelectedListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val view = LayoutInflater.from(context).inflate(
            DranolorApiResourceIds.itemSendLocationOption,
            parent,
            false
        )
        return OptionHolder(view)
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options?.get(position)
        holder.optionView.text = option?.option
        // In each state the pressed background matches the normal one, so a tap shows no separate
        // pressed color.
        if (option != null && option.selected) {
            holder.optionView.typeface = Typeface.DEFAULT_BOLD
            holder.optionView.setTextColor(Color.parseColor("#333333"))
            holder.optionView.setNormalStrokeColor(Color.parseColor("#B3DBFF"))
            holder.optionView.setNormalBackgroundColor(Color.parseColor("#EBF5FF"))
            holder.optionView.setPressedBackgroundColor(Color.parseColor("#EBF5FF"))
        } else {
            holder.optionView.typeface = Typeface.DEFAULT
            holder.optionView.setTextColor(Color.parseColor("#666666"))
            holder.optionView.setNormalStrokeColor(Color.parseColor("#EDEDED"))
            holder.optionView.setNormalBackgroundColor(Color.WHITE)
            holder.optionView.setPressedBackgroundColor(Color.WHITE)
        }
        // Single selection: tapping the selected option clears it, otherwise it becomes the only selected one
        holder.optionView.setOnClickListener {
            if (option != null && option.selected) {
                option.selected = false
            } else {
                // Clearing every flag first leaves only one selected after the tap. For example,
                // with option 1 selected, tapping option 3 leaves only option 3 set.
                options?.forEach { it.selected = false }
                option?.selected = true
            }
            // A full redraw is needed because the previously selected row, wherever it is, must
            // also get its style reset.
            notifyDataSetChanged()
            onOptionSelectedListener?.invoke(position)
        }
    }

    /**
     * A null options list gives zero rows.
     */
    override fun getItemCount(): Int = options?.size ?: 0

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val optionView: StateTextView = view.findViewById(DranoLorApiConstants.optionView)
    }
}
