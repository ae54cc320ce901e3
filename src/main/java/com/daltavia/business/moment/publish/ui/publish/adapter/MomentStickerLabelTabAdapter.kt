/*
 * Renders sticker label categories as text tabs, drawn white and bold when the bean's selected
 * flag is set and grey otherwise. A click does not change the selection itself; it reports the
 * position and bean to tabSelectListener, and the look changes only when selectTab clears every
 * flag, sets the one at the index and rebinds all rows.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.moment.publish.R
import com.daltavia.business.moment.publish.bean.StickerLabelCategoryBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MomentStickerLabelTabAdapter(var context: Context, var categories: List<StickerLabelCategoryBean>?) :
    RecyclerView.Adapter<MomentStickerLabelTabAdapter.LabelTabItemViewHolder>() {
    var tabSelectListener: ((Int, StickerLabelCategoryBean) -> Unit)? = null
    override fun onBindViewHolder(holder: LabelTabItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val bean = categories?.getOrNull(position)
        holder.labelView.text = categories?.getOrNull(position)?.header_name
        if (bean?.selected == true) {
            holder.labelView.setTextColor(Color.WHITE)
            holder.labelView.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            holder.labelView.setTextColor(Color.parseColor("#999999"))
            holder.labelView.setTypeface(Typeface.DEFAULT)
        }
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Clicks on a row with no bean, from a null list or a position past the end, are
                // ignored.
                bean?.let { tabSelectListener?.invoke(position, it) }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelTabItemViewHolder {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.moment_item_sticker_label_tab, parent, false)
        return LabelTabItemViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }

    /**
     * An out-of-range index leaves every tab unselected, because getOrNull yields null and only
     * the clearing step takes effect.
     */
    fun selectTab(index: Int) {
        categories?.forEach { it.selected = false }
        categories?.getOrNull(index)?.selected = true
        notifyDataSetChanged()
    }

    class LabelTabItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val labelView: TextView

        init {
            // The tab layout must contain tab_text_id; the !! turns a missing view into a
            // NullPointerException when the holder is built.
            labelView = rootView.findViewById<TextView>(R.id.tab_text_id)!!
        }
    }
}
