/*
 * Shows a list of ConveneOption entries as tappable StateTextView chips and stores the choice in
 * each option's own selected flag, so the list passed in is state shared with the caller.
 * onBindViewHolder styles each chip from that flag and installs a click handler that rewrites the
 * flags, then calls notifyDataSetChanged so every visible chip is rebound and restyled.
 * getSelectedOption reads the same flags. A click leaves at most one option selected, and when
 * canCancel is false a selected chip cannot be cleared by tapping it again.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.ConveneOption
import com.daltavia.core.uikit.view.stateview.StateTextView

class HpjyOptionAdapter(
    var context: Context,
    var options: List<ConveneOption>?,
    /**
     * 每个item的宽度, 为0时表示内容自适应宽度
     */
    var itemWidth: Int,
    var canCancel: Boolean
) :
    RecyclerView.Adapter<HpjyOptionAdapter.OptionHolder>() {
    private var onSelectCallback: ((Int) -> Unit)? = null

    fun getSelectedOption(): ConveneOption? {
        // Returns the first option whose flag is set; null when options is null or nothing is
        // selected, for example after a cancelable deselect.
        return options?.find { it.selected }
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options?.get(position)
        holder.textView.text = option?.option
        // Zero keeps the width from the inflated layout, so the chip sizes to its text; any other
        // value forces every chip to that width.
        if (itemWidth != 0) {
            holder.textView.layoutParams.width = itemWidth
        }
        // Both branches set every styled property, because a recycled holder still carries the
        // look of the option it showed before.
        if (option?.selected == true) {
            holder.textView.typeface = Typeface.DEFAULT_BOLD
            holder.textView.setTextColor(Color.parseColor("#333333"))
            holder.textView.setNormalStrokeColor(Color.parseColor("#B3DBFF"))
            holder.textView.setNormalBackgroundColor(Color.parseColor("#EBF5FF"))
            holder.textView.setPressedBackgroundColor(Color.parseColor("#EBF5FF"))
        } else {
            holder.textView.typeface = Typeface.DEFAULT
            holder.textView.setTextColor(Color.parseColor("#666666"))
            holder.textView.setNormalStrokeColor(Color.parseColor("#EDEDED"))
            holder.textView.setNormalBackgroundColor(Color.WHITE)
            holder.textView.setPressedBackgroundColor(Color.WHITE)
        }
        // The lambda captures this bind's option and position; notifyDataSetChanged below rebinds
        // all rows, so the captured values are renewed after each change.
        holder.textView.setOnClickListener {
            when {
                // Tapping the selected option clears it only when canCancel allows it; otherwise
                // the early return skips both the refresh and the callback.
                option?.selected == true -> {
                    if (canCancel) {
                        option.selected = false
                    } else {
                        // 不可取消
                        return@setOnClickListener
                    }
                }
                else -> {
                    // Clearing every flag first keeps the choice single: with B selected, tapping
                    // C leaves only C selected.
                    options?.forEach { it.selected = false }
                    option?.selected = true
                }
            }
            notifyDataSetChanged()
            // Runs after the flags change, so getSelectedOption called from here sees the new
            // state; it also fires when a cancel leaves nothing selected.
            onSelectCallback?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.public_live_layout_hpjy_answer_item, parent, false)
        return OptionHolder(view)
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: StateTextView = view.findViewById(R.id.tv_option)
    }
}
