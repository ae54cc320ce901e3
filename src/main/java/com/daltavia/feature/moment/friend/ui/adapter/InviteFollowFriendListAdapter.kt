/*
 * Shows FriendFollow entries with avatar, name, intimacy score and a follow-state widget, and
 * passes taps to an optional FollowClickListener. The adapter owns the friends list: replaceData,
 * removeFriend and updateFollowType change it, and onBindViewHolder reads it by position through
 * bindItem. follow_type decides which state views a row shows, and each bind attaches new
 * debounced listeners that capture that row's entry.
 */
package com.daltavia.feature.moment.friend.ui.adapter

import com.daltavia.feature.moment.friend.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.loadUrl
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.FriendFollow

class InviteFollowFriendListAdapter :
    RecyclerView.Adapter<InviteFollowFriendListAdapter.FollowFriendListViewHolder>() {
    /**
     * Nullable: with no listener set, taps on the avatar, status icon and action text do nothing.
     */
    var listener: FollowClickListener? = null
    val friends: ArrayList<FriendFollow> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowFriendListViewHolder {
        return FollowFriendListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.invite_follow_friend, parent, false)
        )
    }

    /**
     * Every entry is checked, so duplicate ids all change. type "2" turns 3 into 2, and type "1"
     * turns 2 into 3. Other values, or a follow_type outside that pair, stay as they are. Example:
     * follow_type 3 with type "2" becomes 2, and the row rebinds to show only the action text. A
     * matching row is redrawn even when nothing changed.
     */
    fun updateFollowType(targetId: String?, type: String?) {
        friends.forEachIndexed { index, friendFollow ->
            if (targetId == friendFollow.id) {
                if (type == "2") {
                    if (friendFollow.follow_type == 3) friendFollow.follow_type = 2
                } else if (type == "1") {
                    if (friendFollow.follow_type == 2) friendFollow.follow_type = 3
                }
                notifyItemChanged(index)
            }
        }
    }

    fun removeFriend(targetId: String?) {
        // Only the first entry with a matching id is removed, and an unknown id leaves the list
        // unchanged.
        val index = friends.indexOfFirst { targetId == it.id }
        if (index != -1) {
            friends.removeAt(index)
        }
    }

    /**
     * With clear true the list is emptied first, and with false new rows are appended. Null or
     * empty newData appends nothing, and the whole list is redrawn either way.
     */
    fun replaceData(newData: List<FriendFollow>?, clear: Boolean) {
        if (clear) {
            friends.clear()
        }
        if (newData.isNullOrEmpty()) {
            friends.addAll(ArrayList())
        } else {
            friends.addAll(newData)
        }
        notifyDataSetChanged()
    }

    fun bindItem(holder: FollowFriendListViewHolder, position: Int) {
        val friend = friends[position]
        holder.avatarView.loadUrl(url = friend.avatar, defaultResId = R.drawable.default_avatar, isCircle = true)
        holder.nameView.text = friend.name
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAvatarClick(friend)
            }
        })
        // A null intimacy score shows as 0.
        holder.scoreView.text = (friend.intimacy_score ?: 0).toString()

        // Each branch sets all four views, because a recycled holder keeps the visibility its last
        // row left. 1 shows only the followed icon. 3 shows the mutual icon with the score and
        // action icon. 2 shows only the action text. Any other value hides all four.
        when (friend.follow_type) {
            1 -> {
                holder.statusIcon.setImageResource(R.drawable.friend_followed_icon)
                holder.statusIcon.visibility = View.VISIBLE
                holder.actionText.visibility = View.GONE
                holder.scoreView.visibility = View.GONE
                holder.actionIcon.visibility = View.GONE
            }

            3 -> {
                holder.statusIcon.setImageResource(R.drawable.friend_mutual_follow_icon)
                holder.statusIcon.visibility = View.VISIBLE
                holder.actionText.visibility = View.GONE
                holder.scoreView.visibility = View.VISIBLE
                holder.actionIcon.visibility = View.VISIBLE
            }

            2 -> {
                holder.statusIcon.visibility = View.GONE
                holder.actionText.visibility = View.VISIBLE
                holder.scoreView.visibility = View.GONE
                holder.actionIcon.visibility = View.GONE
            }

            else -> {
                holder.statusIcon.visibility = View.GONE
                holder.actionText.visibility = View.GONE
                holder.scoreView.visibility = View.GONE
                holder.actionIcon.visibility = View.GONE
            }
        }

        // The status icon and the action text both report onFollowClick with the same entry.
        holder.statusIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onFollowClick(friend)
            }
        })
        holder.actionText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onFollowClick(friend)
            }
        })
    }

    override fun onBindViewHolder(holder: FollowFriendListViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int = friends.size

    /**
     * The views are looked up once when the holder is created, and every bind reuses them.
     */
    class FollowFriendListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
        val nameView = itemView.findViewById<TextView>(R.id.name)
        val scoreView = itemView.findViewById<TextView>(R.id.score)
        val actionIcon = itemView.findViewById<ImageView>(R.id.actionIcon)
        val statusIcon = itemView.findViewById<ImageView>(R.id.statusIcon)
        val actionText = itemView.findViewById<TextView>(R.id.actionText)
    }

    interface FollowClickListener {
        fun onFollowClick(friend: FriendFollow)
        fun onAvatarClick(friend: FriendFollow)
    }
}
