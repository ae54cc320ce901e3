/*
 * Shows members as a row of circular avatars and reports which member was tapped. The list can be
 * refreshed in two ways: setData refills the list the adapter already holds, while updateMembers
 * may adopt the caller's list object and skips the redraw when the ids match in order. Each tap
 * passes the member bound to that row to the callback set by setOnMemberClickListener.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.R
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader

class PublicLiveAudienceAdapter(var context: Context, var members: MutableList<DranoLorMember>?) :
    RecyclerView.Adapter<PublicLiveAudienceAdapter.FriendListHolder>() {
    private var onMemberClick: ((DranoLorMember?) -> Unit)? = null

    /**
     * Creates an empty list when none exists, then replaces its contents in place; if members is
     * the list given to the constructor or adopted by updateMembers, that caller's list is cleared
     * and refilled as well.
     */
    fun setData(list: List<DranoLorMember>?) {
        members?.let {
        } ?: run {
            members = mutableListOf()
        }
        members?.clear()
        list?.let { members?.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FriendListHolder, position: Int) {
        val member = members?.get(position)
        ImageLoader.loadImage(
            holder.avatarView,
            member?.avatar_url ?: member?.avatar,
            isCircle = true
        )
        holder.itemView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onMemberClick?.invoke(member)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendListHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.public_live_layout_audience_item, parent, false)
        return FriendListHolder(view)
    }

    fun updateMembers(members: MutableList<DranoLorMember>?) {
        // Null or empty input clears the current list in place instead of adopting the argument;
        // if members is null it stays null.
        if (members.isNullOrEmpty()) {
            this.members?.clear()
            notifyDataSetChanged()
            return
        }
        // A size change always takes the new list; when the old list is null, any non-empty input
        // lands here because a null size never equals an Int.
        if (members.size != this.members?.size) {
            this.members = members
            notifyDataSetChanged()
            return
        }
        // 数量相同时按 id 逐个比较, 有变化才刷新
        var notUpdate = true
        for (i in 0 until (this.members?.size ?: 0)) {
            if (members.getOrNull(i)?.id != this.members?.getOrNull(i)?.id) {
                notUpdate = false
                break
            }
        }
        if (!notUpdate) {
            // The argument is adopted by reference, so a later setData call clears and refills the
            // caller's list.
            this.members = members
            notifyDataSetChanged()
        }
    }

    fun setOnMemberClickListener(listener: ((DranoLorMember?) -> Unit)?) {
        this.onMemberClick = listener
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    class FriendListHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.findViewById(R.id.iv_avatar)
    }
}
