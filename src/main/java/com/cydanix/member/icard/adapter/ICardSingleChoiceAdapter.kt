/*
 * Provides a base RecyclerView adapter whose rows inflate single_choice_item, with an icon and a
 * title. It holds the context used for inflation and an optional item list. Subclasses must supply
 * onBindViewHolder to fill each row from items.
 */
package com.cydanix.member.icard.adapter

import com.cydanix.member.icard.adapter.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
abstract class ICardSingleChoiceAdapter<T>(context: Context, items: List<T>?) :
    RecyclerView.Adapter<ICardSingleChoiceAdapter.ViewHolder>() {

    var context: Context
    var items: List<T>?

    init {
        this.context = context
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.single_choice_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return items?.size ?: 0
    }

    /**
     * Both views are found once when the holder is created; the layout must contain both ids, or
     * the non-null fields fail.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.CHOICE_ICON)
        val titleView: TextView = view.findViewById(R.id.CHOICE_TITLE)
    }
}
