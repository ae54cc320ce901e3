/*
 * Shows a list of members, each with a circular avatar, a nickname, and a checked or unchecked
 * icon taken from avatar_check. Taps are reported through TypeListener. The adapter never changes
 * avatar_check itself, so a new icon appears only after members is updated and the row is bound
 * again.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.publish.databinding.VisibleTypeAdapterItemBinding
import app.image2.loadUrl
import app.moment.publish.AppResIdsMain

class PublicVisibleTypeAdapter(
    var members: List<Member>?,
    var context: Context?,
    var typeListener: TypeListener?
) :
    RecyclerView.Adapter<PublicVisibleTypeAdapter.ItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            VisibleTypeAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.thumbnailImage.loadUrl(
            members?.get(position)?.avatar_url,
            isCircle = true
        )

        holder.binding.titleText.text = members?.get(position)?.nickname

        // Comparing with true makes a null member or a null avatar_check count as unchecked.
        var isAvatarCheck = members?.get(position)?.avatar_check == true
        if (isAvatarCheck == true) {
            holder.binding.iconImage?.setImageResource(AppResIdsMain.avatarCheckedIcon)
        } else {
            holder.binding.iconImage?.setImageResource(AppResIdsMain.avatarUncheckedIcon)
        }

        // The listener gets the member at the position this row was bound with, or null when
        // members is null.
        holder.itemView.setOnClickListener(View.OnClickListener {
            typeListener?.onTypeSelected((members?.get(position)))
        })
    }

    inner class ItemViewHolder(var binding: VisibleTypeAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface TypeListener {
        fun onTypeSelected(member: Member?)
    }
}
