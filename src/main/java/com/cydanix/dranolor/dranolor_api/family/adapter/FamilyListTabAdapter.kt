/*
 * Renders family-list tabs and keeps a single selection by writing each item's tab_selected flag,
 * so the selection state lives in the caller's items rather than in the adapter. A tap on an
 * unselected tab clears every flag, marks that tab, redraws all rows and then reports the position
 * and item to the listener. selectTab makes the same change from code without calling the
 * listener.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTabItem

class FamilyListTabAdapter(private val context: Context, private val tabs: List<FamilyTabItem>?) : RecyclerView.Adapter<FamilyListTabAdapter.FamilyListTabHolder>() {

    /**
     * Set through setOnTabSelectedListener; it receives the tapped position and item and is
     * skipped while null.
     */
    private var onTabSelectedListener: ((pos: Int, data: FamilyTabItem?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyListTabHolder {
        return FamilyListTabHolder(LayoutInflater.from(context).inflate(R.layout.item_of_family_list_tab, parent, false))
    }

    override fun onBindViewHolder(holder: FamilyListTabHolder, position: Int) {
        val data: FamilyTabItem? = tabs?.get(position)
        holder.nameView.text = data?.name
        // A selected tab gets bold dark text and a visible icon; any other tab gets regular light
        // text with the icon hidden.
        if (data?.tab_selected == true) {
            holder.nameView.typeface = Typeface.DEFAULT_BOLD
            holder.nameView.setTextColor(Color.parseColor("#333333"))
            holder.iconView.visibility = View.VISIBLE
        } else {
            holder.nameView.typeface = Typeface.DEFAULT
            holder.nameView.setTextColor(Color.parseColor("#D2D5D5"))
            holder.iconView.visibility = View.GONE
        }
        // position is captured at bind time, and notifyDataSetChanged rebinds every row, which
        // refreshes it.
        holder.itemView.setOnClickListener {
            // Tapping the tab that is already selected does nothing, so the listener fires only on
            // a real change.
            if (data?.tab_selected != true) {
                tabs?.forEach {
                    it.tab_selected = false
                }
                data?.tab_selected = true
                notifyDataSetChanged()
                onTabSelectedListener?.invoke(position, data)
            }
        }
    }

    /**
     * For an out-of-range position, getOrNull returns null: every tab is cleared and none is
     * marked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectTab(position: Int) {
        val data: FamilyTabItem? = tabs?.getOrNull(position)
        if (data?.tab_selected == true) {
            return
        }
        tabs?.forEach {
            it.tab_selected = false
        }
        data?.tab_selected = true
        notifyDataSetChanged()
    }

    fun setOnTabSelectedListener(onTabSelectedListener: ((pos: Int, data: FamilyTabItem?) -> Unit)?) {
        this.onTabSelectedListener = onTabSelectedListener
    }

    override fun getItemCount(): Int {
        return tabs?.size ?: 0
    }

    /**
     * Looks up both views once per holder rather than on every bind.
     */
    class FamilyListTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val nameView: TextView = rootView.findViewById(R.id.nameView)
        val iconView: ImageView = rootView.findViewById(R.id.iconView)
    }
}
