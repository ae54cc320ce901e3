/*
 * RecyclerView adapter that draws members' avatars as circular images in a square whose side comes
 * from the constructor. setData replaces the member list and refreshes the view. Binding tolerates
 * gaps: a position with no member, or a member with no avatar URL, still goes to ImageLoader.
 */
package com.fennevik.ktv.score

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import im.zego.goenjoy.R
import app.image2.ImageLoader

class KtvMemberAvatarsAdapter(val avatarSize: Int) : RecyclerView.Adapter<KtvMemberAvatarsAdapter.MemberAvatarItemHolder>() {
    private var members = ArrayList<Member>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberAvatarItemHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.ktv_item_member_avatar, parent, false)
        return MemberAvatarItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: MemberAvatarItemHolder, position: Int) {
        // Width and height are both set to avatarSize on every bind, so each avatar is square
        // whatever the item layout declares.
        holder.avatar.layoutParams.width = avatarSize
        holder.avatar.layoutParams.height = avatarSize
        // getOrNull gives null for a position outside the list instead of throwing; a null member
        // or URL then passes an empty string to ImageLoader rather than null.
        val member = members.getOrNull(position)
        ImageLoader.load(holder.avatar, member?.avatar_url ?: "", isCircle = true)
    }

    override fun getItemCount(): Int {
        return members.size
    }

    fun setData(memberList: List<Member>?) {
        // Null input empties the list but does not call notifyDataSetChanged.
        members.clear()
        memberList?.let {
            members.addAll(it)
            notifyDataSetChanged()
        }
    }

    class MemberAvatarItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.iv_member_avatar)
    }
}
