/*
 * Shows report options as rows with a check icon and a title, and a tap flips that option's
 * selected flag and redraws its row. setData replaces the whole list, and getSelectedTypes gathers
 * the type of every selected option in list order. Selection lives on the option objects
 * themselves, so whoever supplied them sees the same flags.
 */
package com.fennevik.ai.friend.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennevik.ai.friend.R
import com.fennevik.ai.friend.databinding.AifItemViewFeedbackBinding
import com.cydanix.feature.config.bean.AiReportOptionBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class AifFeedbackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the very objects passed to setData, and toggleSelection mutates them in place.
     */
    private val advTypes = ArrayList<AiReportOptionBean>()

    fun bindItem(holder: ItemHolder, item: AiReportOptionBean, position: Int) {
        val view = holder.binding
        // A null selected value shows as unchecked.
        if (item.selected == true) {
            view.ivCheck.setImageResource(R.drawable.aif_feedback_checked_ic)
        } else {
            view.ivCheck.setImageResource(R.drawable.aif_feedback_unchecked_ic)
        }
        view.tvTitle.text = item.desc ?: ""
        // The listener captures this item and position, and a fresh listener is set on each bind.
        view.layoutItem.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                toggleSelection(item, position)
            }
        })
    }

    fun getOptionAt(pos: Int): AiReportOptionBean {
        return advTypes[pos]
    }

    /**
     * Returns null, not an empty array, when nothing is selected. For options typed 1, 2 and 3
     * with the first and third selected, the result is [1, 3]. An option with a null type adds a
     * null entry.
     */
    fun getSelectedTypes(): Array<Int?>? {
        val list = ArrayList<AiReportOptionBean>()
        advTypes.forEach {
            if (it.selected == true) {
                list.add(it)
            }
        }
        if (list.isNotEmpty()) {
            return Array(list.size) {
                list[it].type
            }
        }
        return null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleSelection(bean: AiReportOptionBean, position: Int) {
        // A null or false value becomes true, and true becomes false.
        bean.selected = bean.selected != true
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return advTypes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getOptionAt(position)
        if (holder is ItemHolder) {
            bindItem(holder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AifItemViewFeedbackBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<AiReportOptionBean>?) {
        // A null list leaves the current options shown, while an empty list clears them.
        if (list != null) {
            advTypes.clear()
            advTypes.addAll(list)
            notifyDataSetChanged()
        }
    }

    class ItemHolder(val binding: AifItemViewFeedbackBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

    }
}
