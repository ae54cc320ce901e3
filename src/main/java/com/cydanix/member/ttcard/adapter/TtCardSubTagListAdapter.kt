/*
 * Renders TtSubTag items as tag views, styled blue or grey from each item's selected flag, and
 * forwards taps to a callback. It never changes selection itself. The callback receives this
 * adapter, the tapped item and its position, so the caller can flip selected and then call
 * notifyItemChanged to redraw that one row.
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
import com.cydanix.core.common.data.member.TtSubTag
/**
 * 二级标签列表adapter
 */
class TtCardSubTagListAdapter(var context: Context, var subTags: MutableList<TtSubTag>?) :
    RecyclerView.Adapter<TtCardSubTagListAdapter.SingleTextViewHolder>() {

    /**
     * Arguments are the adapter, the tapped sub-tag and its bound position. When the listener is
     * null, taps are ignored.
     */
    var listener: ((TtCardSubTagListAdapter, TtSubTag?, Int) -> Unit)? = null

    class SingleTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.item_single_sub_tag_text)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        val tag = subTags?.get(position)
        holder.textView.text = tag?.name
        // A null tag, or one whose selected flag is false, gets the grey style.
        if (tag?.selected == true) {
            holder.itemView.setBackgroundResource(R.drawable.layer_tag_blue)
            holder.textView.setTextColor(Color.parseColor("#078CFF"))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.layer_tag_grey)
            holder.textView.setTextColor(Color.parseColor("#989898"))
        }

        holder.itemView.setOnClickListener {
            // The adapter is passed so that the owner can notify this exact instance without
            // keeping a reference to it.
            listener?.invoke(this, tag, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleTextViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.item_single_sub_tag,
            parent,
            false)
        return SingleTextViewHolder(root)
    }

    override fun getItemCount(): Int = (subTags?.size ?: 0)
}
