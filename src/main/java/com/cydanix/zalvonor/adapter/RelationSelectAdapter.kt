/*
 * Shows RelationBean items as tappable names and keeps the selection single. addData replaces the
 * whole list and redraws it. onBindViewHolder picks each row's background from bean.selected and
 * attaches a click handler. A tap sets selected to true only for the tapped position and false
 * everywhere else, redraws every row, then passes the tapped bean to the listener given to
 * setOnItemClickListener.
 */
package com.cydanix.zalvonor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.zalvonor.RelationBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class RelationSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var relations: ArrayList<RelationBean> = arrayListOf()
    private var onItemClickListener: ((bean: RelationBean) -> Unit)? = null

    fun getRelation(index: Int): RelationBean {
        return relations[index]
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's edits change what is shown, but
     * rows only update once the adapter is notified.
     */
    fun getRelations(): ArrayList<RelationBean> {
        return relations
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val bean: RelationBean = getRelation(position)
        // This cast always holds, because onCreateViewHolder only creates
        // RelationSelectViewHolder.
        val holder = viewHolder as RelationSelectViewHolder
        if (bean.selected) {
            holder.nameView.setBackgroundResource(R.drawable.selected_bg)
        } else {
            holder.nameView.setBackgroundResource(R.drawable.unselected_bg)
        }
        holder.nameView.text = bean.relationName

        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 只选中被点击的项
                relations.forEachIndexed { index, item -> item.selected = index == position }
                // A full redraw is needed because the previously selected row, wherever it is,
                // must lose its selected background.
                notifyDataSetChanged() // 通知适配器数据集已更改
                onItemClickListener?.invoke(bean)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.relation_select_item, parent, false)
        return RelationSelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return relations.size
    }

    class RelationSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.relationName)
    }

    fun setOnItemClickListener(listener: (bean: RelationBean) -> Unit) {
        onItemClickListener = listener
    }

    fun addData(list: List<RelationBean>?) {
        relations.clear()
        list?.apply { relations.addAll(this) }
        notifyDataSetChanged()
    }
}
