/*
 * Draws a horizontal strip of tag titles. The checked tag is bold at 15sp with its indicator
 * shown; the others are normal at 14sp with the indicator hidden. Selection is kept in the tags'
 * isChecked flags: a tap unchecks the previously selected tag and calls action, which must check
 * the new one and rebind the strip.
 */
package com.briderix.square_peoplesearch.create_room.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.Tag
import com.briderix.square_peoplesearch.databinding.LayoutTabBinding

class TabLayoutAdapter(private val context: Context?, private val list: List<Tag>, private val action: (position: Int) -> Unit) :
    RecyclerView.Adapter<TabLayoutAdapter.ItemViewHolder>() {

    /**
     * Index of the last bound row whose tag was checked; it starts at the first row.
     */
    private var selectedPosition: Int = 0

    override fun onBindViewHolder(holder: ItemViewHolder, @SuppressLint("RecyclerView") position: Int) {

        val tag = list[position]
        val binding = holder.binding;
        if (tag.isChecked) {
            selectedPosition = position
            context?.let {
                binding.textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.viewIndicator.visibility = View.VISIBLE
                binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
        } else {
            context?.let {
                binding.textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.viewIndicator.visibility = View.INVISIBLE
                binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }
        binding.textView.text = tag.name
        binding.textView.setOnClickListener {
            // Tapping the tab that is already selected does nothing. Otherwise the old tag is
            // unchecked here and the callback checks the new one, so the old tag does not stay
            // checked.
            if (selectedPosition != position) {
                list[selectedPosition].isChecked = false
                action(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: LayoutTabBinding = LayoutTabBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(val binding: LayoutTabBinding) : RecyclerView.ViewHolder(binding.root)
}
