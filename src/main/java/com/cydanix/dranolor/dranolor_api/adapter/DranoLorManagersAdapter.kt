/*
 * Lists room members with an avatar, a name and an action button. setData replaces the list and
 * removeItem drops one entry, and each of them redraws every row. Tapping the action button passes
 * the member and its bound position to the click lambda. Tapping the avatar posts a "member_info"
 * dialog event, which carries the current room's copy of the member when one exists and the list
 * item otherwise.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.bus.EventBusProxy
import app.event4.DialogEvent
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener

class DranoLorManagersAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The lambda receives the member and the adapter position captured when the row was bound.
     */
    private var itemClickListener: ((DranoLorMember, Int) -> Unit)? = null

    private val members = ArrayList<DranoLorMember>()

    fun getItem(position: Int): DranoLorMember {
        return members[position]
    }

    /**
     * An index at or past the end returns without change; for example, with 3 members,
     * removeItem(3) does nothing.
     */
    fun removeItem(i: Int) {
        Log.i("removeManager", "position:$i list size:${members.size}")
        if (i > members.size - 1) {
            return
        }
        members.removeAt(i)
        // A full refresh rebinds every row, so the positions captured in the click handlers match
        // the shortened list again.
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (DranoLorMember, Int) -> Unit) {
        this.itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemHolder) {
            holder.let {
                // The avatar is loaded with isNeedResize set to false.
                ImageLoader.loadUrl(it.avatarView, item.avatar_url, isNeedResize = false)
                it.nameView.text = item.nickname
                it.actionView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        itemClickListener?.invoke(item, position)
                    }
                })
                it.avatarView.setOnClickListener(
                    object :
                        NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            // Prefer the member as known to the current room, fall back to the list item
                            DranoLorState.getMicController()?.currentRoom?.getMemberById(
                                item.id
                            )?.let {
                                EventBusProxy.post(DialogEvent("member_info", it))
                            } ?: EventBusProxy.post(DialogEvent("member_info", item))
                        }
                    })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dranolor_api_item_manager, parent, false)
        return ItemHolder(itemView)
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The three views are looked up once per holder and reused on every bind.
         */
        val avatarView = view.findViewById<ImageView>(R.id.iv_avatar)
        val nameView = view.findViewById<TextView>(R.id.tv_name)
        val actionView = view.findViewById<TextView>(R.id.tv_action)
    }

    /**
     * A null list clears the adapter.
     */
    fun setData(list: List<DranoLorMember>?) {
        members.clear()
        if (list != null) {
            members.addAll(list)
        }
        notifyDataSetChanged()
    }
}
