/*
 * Fills a popup menu with rows from a nullable list of GiftNumSelectItem, each row showing the
 * item's num and name. A row tap first reports its position and item to the one registered
 * OnItemClickListener and then dismisses the given popup window, so the listener runs while the
 * popup is still open.
 */
package com.daltavia.business.gift.view.panel.subpanel.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.GiftNumSelectItem

/**
 * @Description:送礼面板礼物更多选项
 */
class GiftSendNumPopupMenuListAdapter(
    val context: Context,
    val menuList: MutableList<GiftNumSelectItem>?,
    val popupWindow: PopupWindow?,
) :
    RecyclerView.Adapter<GiftSendNumPopupMenuListAdapter.MenuViewHolder>() {

    /**
     * Only one listener is held; a later setOnItemClickListener call replaces it, and with null a
     * row tap only dismisses the popup.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(itemClickListener: OnItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: GiftNumSelectItem?)
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numView: TextView = itemView.findViewById(R.id.numView)
        val nameView: TextView = itemView.findViewById(R.id.nameView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false)
        return MenuViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null menuList gives an empty menu rather than an error.
        return menuList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item: GiftNumSelectItem? = menuList?.get(position)
        holder.nameView.text = item?.name
        // The string template turns num into text; a null item shows the text "null".
        holder.numView.text = "${item?.num}"

        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position, item)
            popupWindow?.dismiss()
        }
    }
}
