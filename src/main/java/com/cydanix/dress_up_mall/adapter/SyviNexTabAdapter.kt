/*
 * Shows a row of tab titles and gives any tab whose tab_selected is set a bold, white, larger
 * title with its indicator shown; the others get a dimmed 12sp title with no indicator. A tap on
 * an unselected tab moves the flag within the shared tabs list, rebinds every row, and then tells
 * tabSelectedListener the new position and item.
 */
package com.cydanix.dress_up_mall.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dress_up_mall.bean.SyviNexTabItem

class SyviNexTabAdapter(val context: Context, val tabs: List<SyviNexTabItem>) : RecyclerView.Adapter<SyviNexTabAdapter.SyviNexTabHolder>() {


    // 选中tab的回调
    var tabSelectedListener: ((pos: Int, item: SyviNexTabItem) -> Unit)? = null

    override fun onBindViewHolder(holder: SyviNexTabHolder, position: Int) {
        val item = tabs[position]
        holder.titleText.text = item.name
        if (item.tab_selected) {
            holder.titleText.typeface = Typeface.DEFAULT_BOLD
            holder.titleText.setTextColor(Color.WHITE)
            holder.titleText.textSize = 14f
            holder.indicator.visibility = View.VISIBLE
        } else {
            holder.titleText.typeface = Typeface.DEFAULT
            holder.titleText.setTextColor(Color.parseColor("#80FFFFFF"))
            holder.titleText.textSize = 12f
            holder.indicator.visibility = View.GONE
        }
        // A tap on the tab that is already selected does nothing; otherwise every flag is cleared
        // first, so only the tapped tab is selected before the listener runs.
        holder.itemView.setOnClickListener {
            if (item.tab_selected){

            }else {
                tabs.forEach {
                    it.tab_selected = false
                }
                item.tab_selected = true
                notifyDataSetChanged()
                tabSelectedListener?.invoke(position, item)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyviNexTabHolder {
        // Inflates with the adapter's own context, not the parent's.
        val view = LayoutInflater.from(context).inflate(R.layout.syvi_nex_tab, parent, false)
        return SyviNexTabHolder(view)
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    class SyviNexTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var titleText = rootView.findViewById<TextView>(R.id.tabTitle)
        var indicator = rootView.findViewById<View>(R.id.tabIndicator)
    }


}
