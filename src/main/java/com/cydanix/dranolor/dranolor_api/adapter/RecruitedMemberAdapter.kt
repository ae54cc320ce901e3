/*
 * Shows members as avatar-and-nickname rows backed by the caller's mutable list, which the adapter
 * edits in place. setMembers replaces the whole contents and redraws every row, while addMember
 * appends one entry and animates only that insertion. A tap on a row passes the bound member to
 * onItemClickListener.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader

class RecruitedMemberAdapter(
    private val context: Context,
    private val memberList: MutableList<Member>
) : RecyclerView.Adapter<RecruitedMemberAdapter.ViewHolder>() {

    /**
     * Optional callback, and null means row taps are ignored. Each click reads the current value,
     * so reassigning it also affects rows already on screen.
     */
    var onItemClickListener: ((Member) -> Unit)? = null

    /**
     * A null argument empties the list rather than being ignored, so setMembers(null) leaves zero
     * rows.
     */
    fun setMembers(members: List<Member>?) {
        memberList.clear()
        if (members != null) {
            memberList.addAll(members)
        }
        notifyDataSetChanged()
    }

    fun addMember(member: Member) {
        memberList.add(member)
        // The new member sits at the last index: if the size is 3 after adding, position 2 is
        // reported as inserted.
        notifyItemInserted(memberList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            DranolorApiResourceIds.itemRecruitedMember,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull returns null for a position past the end, and such a row keeps whatever its
        // recycled views last showed.
        memberList.getOrNull(position)?.let { member ->
            ImageLoader.loadImage(
                holder.avatarView,
                member.avatar_url,
                isCircle = true
            )
            holder.nicknameView.text = member.nickname
            // A fresh listener is set on every bind so that a recycled row reports the member it
            // now shows.
            holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onItemClickListener?.invoke(member)
                }
            })
        }
    }

    override fun getItemCount(): Int = memberList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.findViewById(DranoLorApiConstants.avatar)
        val nicknameView: TextView = view.findViewById(DranoLorApiConstants.nickname)
    }
}
