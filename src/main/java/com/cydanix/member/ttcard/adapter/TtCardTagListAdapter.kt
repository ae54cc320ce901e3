/*
 * Displays first-level tags using the same item layout and blue/grey selection styling as the
 * sub-tag list, driven by each tag's selected flag. Taps go to listener along with this adapter,
 * the tag and its position. The adapter never changes selection itself, so the caller must update
 * selected and notify the adapter to redraw.
 */
package com.cydanix.member.ttcard.adapter

import com.cydanix.member.ttcard.adapter.R

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.TtFirstTag
/**
 * 标签列表adapter
 */
class TtCardTagListAdapter(var context: Context, var tags: List<TtFirstTag>?) :
    RecyclerView.Adapter<TtCardTagListAdapter.SingleTextViewHolder>() {

    /**
     * When the listener is null, taps do nothing.
     */
    var listener : ((TtCardTagListAdapter, TtFirstTag?, Int) -> Unit)? = null
    class SingleTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView : TextView = view.findViewById(R.id.item_single_sub_tag_text)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        val tag = tags?.get(position)
        holder.textView.text = tag?.tag_name
        if (tag?.selected == true) {
            holder.itemView.setBackgroundResource(R.drawable.layer_tag_blue)
            holder.textView.setTextColor(Color.parseColor("#078CFF"))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.layer_tag_grey)
            holder.textView.setTextColor(Color.parseColor("#989898"))
        }

        holder.itemView.setOnClickListener {
            // The position is the one captured when this row was bound.
            listener?.invoke(this, tag, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleTextViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.item_single_sub_tag, parent, false)
        return SingleTextViewHolder(root)
    }

    override fun getItemCount(): Int = tags?.size ?: 0
}
