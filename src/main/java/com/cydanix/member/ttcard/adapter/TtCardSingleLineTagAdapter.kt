/*
 * Shows a list of plain strings as tag views in a RecyclerView, one item_single_tag row per
 * string, and reports taps by position to an optional callback. Every bind and count reads the
 * same tags list, so replaceTags changes that list in place and then asks for a full rebind.
 */
package com.cydanix.member.ttcard.adapter

import com.cydanix.member.ttcard.adapter.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dp2px

/**
 * 单行标签adapter
 */
class TtCardSingleLineTagAdapter(var context: Context, var tags: MutableList<String>?) :
    RecyclerView.Adapter<TtCardSingleLineTagAdapter.SingleTextViewHolder>() {

    /**
     * Receives the position of the tapped item. When it is null, taps do nothing.
     */
    var listener: ((Int) -> Unit)? = null

    class SingleTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView : TextView = view.findViewById(R.id.item_single_tag_text)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.marginEnd = (if (position == (tags?.size?: 0) - 1) 0 else 6).dp2px()
        holder.textView.text = tags?.get(position)?: ""
        holder.itemView.setOnClickListener {
            listener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleTextViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.item_single_tag,
            parent,
            false)
        return SingleTextViewHolder(root)
    }

    /**
     * When tags is null, clear and addAll both do nothing, so the adapter is notified but still
     * shows no items.
     */
    fun replaceTags(list: List<String>) {
        tags?.clear()
        tags?.addAll(list)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int = (tags?.size?:0)
}
