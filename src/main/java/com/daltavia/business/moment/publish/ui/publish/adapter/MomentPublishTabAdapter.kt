/*
 * Renders selectable tabs from PublishTabBean items, with the selected flag stored in the beans
 * themselves, so the caller's list is changed in place. A click on an unselected tab clears every
 * flag, marks that tab, redraws all tabs and reports the position and item to listener. After a
 * click, only the clicked tab is selected.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter


import com.daltavia.business.moment.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.moment.publish.AppResIdsSecond
import com.daltavia.business.moment.publish.ui.publish.bean.PublishTabBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MomentPublishTabAdapter(val context: Context, val tabs: MutableList<PublishTabBean>?) : RecyclerView.Adapter<MomentPublishTabAdapter.TabItemViewHolder>() {

    var listener: ((position: Int, item: PublishTabBean?) -> Unit)? = null

    /**
     * The click handler reports the position captured at bind time, and the lint suppression
     * covers that capture. A missing item binds as a null title and an unselected look.
     */
    override fun onBindViewHolder(holder: TabItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = tabs?.getOrNull(position)

        holder.title.text = item?.name
        if (item?.selected == true) {
            holder.indicator.visibility = View.VISIBLE
            holder.title.setTextColor(Color.WHITE)
        } else {
            // INVISIBLE instead of GONE keeps the indicator's space, so titles do not shift when
            // the selection moves.
            holder.indicator.visibility = View.INVISIBLE
            holder.title.setTextColor(Color.parseColor("#999999"))
        }

        holder.itemView.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // A click on the tab that is already selected does nothing and does not call
                // listener.
                if (item?.selected == true) {
                    return
                }
                tabs?.forEach { it.selected = false }
                item?.selected = true
                notifyDataSetChanged()
                listener?.invoke(position, item)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.tab_item, parent, false)

        return TabItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null tab list shows no tabs.
        return tabs?.size ?: 0
    }

    class TabItemViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val title = rootView.findViewById<TextView>(AppResIdsSecond.title)
        val indicator = rootView.findViewById<TextView>(AppResIdsSecond.indicator)
    }
}
