/*
 * Binds a nullable, mutable list of tab items into RecyclerView rows, showing each name, a
 * selected or unselected style and an optional badge. Selection state lives on the items
 * themselves in tab_selected rather than in the adapter. A tap on an unselected row clears every
 * item's flag, sets the tapped one, rebinds all rows and then fires the selected listener. After
 * setSelectable(false), such a tap only reports to the click listener. selectTab changes the flags
 * from code without firing any listener, and setTabBadge writes badge text into the item and
 * stores a per-position badge offset that is read at bind time.
 */
package com.daltavia.core.uikit.adapter

import com.daltavia.core.uikit.R

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.uikit.bean.UikitTabItem
import com.cydanix.dpToPx
import app.common.util.isNullish

class UikitListTabAdapter(
    private val context: Context,
    private val list: MutableList<UikitTabItem>?,
    private val tabSelectedResId: Int = R.drawable.tab_selected,
    private val textColorList: List<Int> = listOf(Color.parseColor("#333333"), Color.parseColor("#D2D5D5")),
) : RecyclerView.Adapter<UikitListTabAdapter.FamilyListTabHolder>() {

    /**
     * Fired after a tap has moved the selection, with the position and item captured at bind time.
     */
    private var onTabSelected: ((position: Int, item: UikitTabItem?) -> Unit)? = null
    /**
     * Fired in place of selecting while selection is off; a tap on the already selected tab fires
     * neither listener.
     */
    private var onTabClick: ((position: Int, item: UikitTabItem?) -> Unit)? = null
    /**
     * Read at click time, so changing it also affects rows that are already bound.
     */
    private var selectable = true
    private var marginStart = 50.dpToPx()
    /**
     * Badge start offsets keyed by adapter position and filled by setTabBadge; a position with no
     * entry falls back to marginStart.
     */
    private val badgeStarts = mutableMapOf<Int, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyListTabHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.list_tab_item, parent, false)
        return FamilyListTabHolder(view)
    }


    override fun onBindViewHolder(holder: FamilyListTabHolder, position: Int) {
        val item = list?.get(position)
        holder.titleView.text = item?.name
        if (item?.tab_selected == true) {
            holder.titleView.typeface = Typeface.DEFAULT_BOLD
            // A short textColorList falls back per slot: with a one-element list, selected tabs
            // use that color and unselected tabs use the grey default.
            holder.titleView.setTextColor(textColorList.getOrNull(0) ?: Color.parseColor("#333333"))
            holder.iconView.visibility = View.VISIBLE
            holder.iconView.setImageResource(tabSelectedResId)
        } else {
            holder.titleView.typeface = Typeface.DEFAULT
            holder.titleView.setTextColor(textColorList.getOrNull(1) ?: Color.parseColor("#D2D5D5"))
            holder.iconView.visibility = View.GONE
        }
        if (item?.dot_text.isNullish()) {
            holder.dotView.visibility = View.GONE
        } else {
            holder.dotView.visibility = View.VISIBLE
            (holder.dotView.layoutParams as? FrameLayout.LayoutParams)?.marginStart = badgeStarts[position] ?: marginStart
            holder.dotView.text = item?.dot_text
        }
        holder.itemView.setOnClickListener {


            if (item?.tab_selected == true) {
                return@setOnClickListener
            } else {
                if (!selectable) {
                    onTabClick?.invoke(position, item)
                    return@setOnClickListener
                }
                // Clearing every flag before setting the tapped one leaves at most one selected
                // tab, and the full rebind strips the selected styling from the old tab.
                list?.forEach {
                    it.tab_selected = false
                }
                item?.tab_selected = true
                notifyDataSetChanged()
                onTabSelected?.invoke(position, item)
            }
        }

    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * An out-of-range position clears every flag and selects nothing, and no listener is called.
     */
    fun selectTab(position: Int) {
        val item = list?.getOrNull(position)
        if (item?.tab_selected == true) {
            return
        }
        list?.forEach {
            it.tab_selected = false
        }
        item?.tab_selected = true
        notifyDataSetChanged()
    }

    fun setOnTabSelectedListener(listener: ((position: Int, item: UikitTabItem?) -> Unit)?) {
        this.onTabSelected = listener
    }

    fun setOnTabClickListener(listener: ((position: Int, item: UikitTabItem?) -> Unit)?) {
        this.onTabClick = listener
    }

    /** Shows [text] as the badge of the tab at [position] (an empty text hides it), [start] from the tab's start. */
    fun setTabBadge(position: Int, text: String?, start: Int) {
        // A null list or an out-of-range position returns before any offset is stored.
        val item = list?.getOrNull(position) ?: return
        item.dot_text = text
        // The offset is tied to the position, not to the item.
        badgeStarts[position] = start
        notifyItemChanged(position)
    }

    fun setSelectable(value: Boolean) {
        this.selectable = value
    }

    /**
     * Looks up the three child views once per holder so that each bind reuses them.
     */
    class FamilyListTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val titleView = rootView.findViewById<TextView>(R.id.tabTitle)
        val dotView = rootView.findViewById<TextView>(R.id.tabDot)
        val iconView = rootView.findViewById<ImageView>(R.id.tabIcon)
    }
}
