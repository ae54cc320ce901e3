/*
 * Shows follow applications from FollowMeBean entries with avatar, nickname, date and a follow
 * button or icon, and passes taps to an optional FollowApplyClickListener. The followMes list may
 * hold nulls. replaceData and updateFollowType change it and notify, and onBindViewHolder reads it
 * by position. follow_type sets the button's background and label and decides whether the button
 * or the icon shows. The holder caches no views, so each bind looks them up by id.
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
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.friend.bean.FollowMeBean
import java.text.SimpleDateFormat
import java.util.Date

class NewFollowApplyFriendListAdapter :
    RecyclerView.Adapter<NewFollowApplyFriendListAdapter.NewFollowApplyFriendListViewHolder>() {

    val followMes: ArrayList<FollowMeBean?> = arrayListOf()
    var listener: FollowApplyClickListener? = null

    class NewFollowApplyFriendListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Sets follow_type to type as given, null included, on the first entry whose user id matches,
     * then redraws that row. An unknown id does nothing.
     */
    fun updateFollowType(targetId: String?, type: Int?) {
        val index = followMes.indexOfFirst { targetId == it?.user?.id }
        if (index != -1) {
            followMes[index]?.follow_type = type
            notifyItemChanged(index)
        }
    }

    fun replaceData(newData: List<FollowMeBean?>?, clear: Boolean) {
        // Null or empty data adds nothing, but clear true still removes the old rows.
        if (clear){
            followMes.clear()
        }
        if (!newData.isNullOrEmpty()) followMes.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewFollowApplyFriendListViewHolder {
        return NewFollowApplyFriendListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_follow_apply, parent, false))
    }

    override fun onBindViewHolder(holder: NewFollowApplyFriendListViewHolder, position: Int) {
        // A null entry or an out-of-range position returns without touching the view.
        val data = followMes.getOrNull(position) ?: return
        val avatar = holder.itemView.findViewById<ImageView>(R.id.followAvatar)
        val user = data.user
        avatar!!.loadUrl(url =  user?.avatar_url , isCircle =  true)
        avatar.setOnClickListener {
            listener?.onAvatarClick(data)
        }


        holder.itemView.findViewById<TextView>(R.id.name).text = user?.nickname
        val followAt = data.updated_at
        // updated_at is taken as seconds and multiplied by 1000 into milliseconds, so 1,000
        // becomes 1,000,000 ms. When it is null, the time text is left as it was.
        followAt?.toLong()?.let {
            holder.itemView.findViewById<TextView>(R.id.time).text = SimpleDateFormat("MM月dd日").format(Date(it * 1000))
        }
        val followButton = holder.itemView.findViewById<TextView>(R.id.followButton)
        val followIcon = holder.itemView.findViewById<ImageView>(R.id.followIcon)
        // follow_type 3 and 1 share the active background, and any other value, null included,
        // gets the normal one.
        followButton.setBackgroundResource(
            if (data.follow_type == 3) R.drawable.friend_follow_bg_active
            else if (data.follow_type == 1) R.drawable.friend_follow_bg_active
            else R.drawable.friend_follow_bg_normal
        )
        followButton.text =
            if (data.follow_type == 3) "互相关注"
            else if (data.follow_type == 1) "已关注"
            else if (data.follow_type == 2) "回关"
            else "关注"
        // Only 3 swaps the button for the icon, and every other value shows the button.
        if (data.follow_type != 3) {
            gone(followIcon)
            makeVisible(followButton)
        } else {
            makeVisible(followIcon)
            gone(followButton)
        }
        // Both the icon and the button report onFollowClick with this row's entry.
        followIcon!!.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onFollowClick(data)
            }
        })
        followButton!!.setOnClickListener(object :  NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onFollowClick(data)
            }
        })
    }

    override fun getItemCount(): Int {
        return followMes.size
    }

    interface FollowApplyClickListener {
        fun onFollowClick(followMe: FollowMeBean)
        fun onAvatarClick(followMe: FollowMeBean)
    }
}
