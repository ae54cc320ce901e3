/*
 * Provides a base RecyclerView adapter whose rows inflate double_choice_item and expose a title
 * view. Subclasses supply the binding, because onBindViewHolder is left unimplemented.
 */
package com.cydanix.member.icard.adapter

import com.cydanix.member.icard.adapter.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
abstract class ICardDoubleChoiceAdapter<T>(context: Context, items: List<T>?) :
	RecyclerView.Adapter<ICardDoubleChoiceAdapter.ViewHolder>() {

	var context: Context
	var items: List<T>?

	init {
		this.context = context
		this.items = items
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val itemView = LayoutInflater.from(context).inflate(R.layout.double_choice_item, parent, false)
		return ViewHolder(itemView)
	}

	override fun getItemCount(): Int {
		// A null list counts as empty.
		return items?.size ?: 0
	}

	class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		/**
		 * The title view is looked up once per holder, not on each bind.
		 */
		val titleView: TextView = view.findViewById(R.id.DOUBLE_CHOICE_TITLE)
	}
}
