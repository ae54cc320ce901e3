/*
 * Lays out RelationBean names as fixed-size cells for a dialog, sized so four fit in one row. It
 * keeps a single selection. Tapping an unselected cell clears every item, marks that one, redraws
 * all cells and reports the bean to the listener. addData replaces the list wholesale, and
 * relations is public, so callers may also edit it directly.
 */
package com.cydanix.zalvonor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util7.ScreenUtils
import com.cydanix.dpToPx
import com.cydanix.core.common.data.zalvonor.RelationBean
import com.daltavia.core.uikit.view.stateview.StateTextView

class RelationSelectDialogAdapter(context: Context) :
    RecyclerView.Adapter<RelationSelectDialogAdapter.RelationSelectViewHolder>() {

    var context: Context = context
    private var onItemClickListener: ((bean: RelationBean?) -> Unit)? = null
    var relations: ArrayList<RelationBean> = arrayListOf()

    /**
     * The 100 dp default is replaced in init by the computed four-per-row width. Only the 35 dp
     * height survives unchanged.
     */
    var itemWidth: Int = 100.dpToPx()
    var itemHeight: Int = 35.dpToPx()

    init {
        // 一行四个，减去三个间距和两侧边距
        itemWidth =
            (ScreenUtils.getScreenWidth(context) - 12.dpToPx() * 3 - 16.dpToPx() * 2) / 4
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RelationSelectViewHolder, position: Int) {
        // Size is reapplied on every bind because recycled views may come from a layout with other
        // dimensions.
        holder.nameView.layoutParams?.width = itemWidth
        holder.nameView.layoutParams?.height = itemHeight

        // getOrNull means an out-of-range position shows an unselected, empty cell instead of
        // throwing.
        val bean: RelationBean? = relations.getOrNull(position)
        if (bean?.selected == true) {
            holder.nameView?.setBackgroundResource(R.drawable.dialog_selected)
        } else {
            holder.nameView?.setBackgroundResource(R.drawable.dialog_unselected)
        }
        holder.nameView?.text = bean?.relationName ?: ""
        holder.nameView?.setOnClickListener {
           // Tapping the cell that is already selected does nothing: no redraw and no callback.
           if (bean?.selected == true) return@setOnClickListener
            relations.forEach {
                it.selected = false
            }
            bean?.selected = true
            notifyDataSetChanged()
            // The listener can receive null when the bound position had no bean.
            onItemClickListener?.invoke(bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationSelectViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.relation_select_dialog_item, parent, false)
        return RelationSelectViewHolder(view)
    }

    override fun getItemCount(): Int {
        return relations.size
    }

    class RelationSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<StateTextView>(R.id.relationName)
    }

    /**
     * Passing null detaches the listener, so later taps still change the selection but report
     * nothing.
     */
    fun setOnItemClickListener(listener: ((bean: RelationBean?) -> Unit)?) {
        onItemClickListener = listener
    }

    fun addData(list: List<RelationBean>?) {
        relations.clear()
        list?.apply { relations.addAll(this) }
        notifyDataSetChanged()
    }
}
