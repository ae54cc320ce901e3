/*
 * Draws a row of second-level tabs and moves the selection through the tab_selected flag on the
 * shared list objects. A tap or a selectTab call clears every flag, sets the chosen tab's flag and
 * redraws all rows. Only a tap also reports the choice through tabSelectListener.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.AvatarResources
import com.daltavia.business.moment.bean.MomentSecondTab

class MomentSubTabAdapter(
  private val context: Context,
  private val tabs: List<MomentSecondTab>?
) : RecyclerView.Adapter<MomentSubTabAdapter.MomentSubTabHolder>() {

  var tabSelectListener: ((index: Int, tab: MomentSecondTab?) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentSubTabHolder {
    val itemView = LayoutInflater.from(context).inflate(R.layout.sub_tab, parent, false)
    return MomentSubTabHolder(itemView)
  }

  override fun getItemCount(): Int {
    return tabs?.size ?: 0
  }

  override fun onBindViewHolder(holder: MomentSubTabHolder, position: Int) {
    val tab = tabs?.get(position)
    holder.titleView.text = tab?.tab_title
    // Styling depends only on tab_selected, so both branches set typeface, color and background to
    // undo whatever a recycled holder showed before.
    if (tab?.tab_selected == true) {
      holder.titleView.typeface = Typeface.DEFAULT_BOLD
      holder.titleView.setTextColor(Color.parseColor("#008AFF"))
      holder.container.setBackgroundResource(AvatarResources.tabSelectedBg)
    } else {
      holder.titleView.typeface = Typeface.DEFAULT
      holder.titleView.setTextColor(Color.parseColor("#99000000"))
      holder.container.setBackgroundResource(AvatarResources.tabBg)
    }

    holder.itemView.setOnClickListener {
      // Tapping the tab that is already selected does nothing and does not call the listener.
      if (tab?.tab_selected == true) {
        return@setOnClickListener
      }
      tabs?.forEach {
        it.tab_selected = false
      }
      tab?.tab_selected = true
      // The previously selected position is not tracked, so every row is rebound to restyle both
      // the old and the new tab.
      notifyDataSetChanged()

      // The position passed is the one captured when this row was bound.
      tabSelectListener?.invoke(position, tab)
    }
  }

  /** 选择某一个TAB */
  fun selectTab(index: Int) {
    // An out-of-range index gives null, so all tabs are cleared and none is selected; for example,
    // index 5 with three tabs leaves every tab unselected.
    val tab = tabs?.getOrNull(index)
    if (tab?.tab_selected == true) {
      return
    }
    tabs?.forEach {
      it.tab_selected = false
    }
    tab?.tab_selected = true
    notifyDataSetChanged()
  }

  class MomentSubTabHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: LinearLayout = itemView.findViewById(R.id.tabContainer)
    val titleView: TextView = itemView.findViewById(R.id.tabTitle)
  }
}
