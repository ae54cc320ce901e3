/*
 * Shows a list of members as popup menu rows, each with a circle-cropped avatar and a nickname.
 * Tapping a row passes the row index and its member to the listener, then closes the popup window
 * given to the constructor. The list is read by position on every bind, and a null list gives an
 * empty menu.
 */
package com.daltavia.business.gift.view.panel.subpanel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.view.panel.R
import app.image2.ImageLoader
import app.common.util.isNullish
class GiftAvatarPopupMenuListAdapter(private var context: Context, private var menuList: List<Member>?, private var popupWindow: PopupWindow?) : RecyclerView.Adapter<GiftAvatarPopupMenuListAdapter.MenuViewHolder>() {

    /**
     * Optional. With no listener set, a tap still closes the popup.
     */
    var listener: MenuItemClickListener? = null

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.iv_menu_avatar)
        val nameView: TextView = itemView.findViewById(R.id.tv_menu_nickname)
    }

    interface MenuItemClickListener {
        fun onMenuItemSelected(index: Int, member: Member?)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val member = menuList?.get(position)
        holder.nameView.text = member?.nickname
        // falls back to avatar_url when avatar is empty
        ImageLoader.loadUrl(holder.avatarView, if (member?.avatar.isNullish()) member?.avatar_url else member?.avatar, circleCrop = true)
        // The position is captured at bind time, so the index reported is the row's position when
        // it was last bound. The listener runs before the popup is dismissed.
        holder.itemView.setOnClickListener {
            listener?.onMenuItemSelected(position, member)
            popupWindow?.dismiss()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.gift_avatar_popup_menu_item, parent, false)
        return MenuViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return menuList?.size?:0
    }
}
