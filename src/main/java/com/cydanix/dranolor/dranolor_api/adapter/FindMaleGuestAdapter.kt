/*
 * Shows members as avatar-and-name cells, three to a row, each with a red-packet icon that appears
 * only when the member's carry_award scene is receive_red. The adapter holds the caller's mutable
 * list, and replaceMembers refills that same list in place, so the caller sees the change, then
 * redraws every row.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import router.Router
import app.util7.ScreenUtils
import app.spine.dp as dpToPx
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemLayoutMaleGuestBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class FindMaleGuestAdapter(
    private var context: Context,
    var members: MutableList<Member>?,
) : RecyclerView.Adapter<FindMaleGuestAdapter.GuestItemViewHolder>() {

    private var itemWidth = 72.dpToPx()

    /**
     * Leaves 36 dp on each side plus 18 dp more before dividing by three; on a 1080 px screen at
     * density 3 that is (1080 - 216 - 54) / 3 = 270 px, replacing the 72 dp default.
     */
    init {
        // Three items per row
        itemWidth =
            (ScreenUtils.getScreenWidth(context) - 36.dpToPx() * 2 - 18.dpToPx()) / 3
    }

    /**
     * When members is null nothing is stored and the adapter stays empty, though the redraw still
     * runs.
     */
    fun replaceMembers(list: List<Member>?) {
        members?.clear()
        if (list != null) members?.addAll(list)
        notifyDataSetChanged()
    }

    class GuestItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemLayoutMaleGuestBinding.bind(view)
        val rootView = view
    }

    override fun onBindViewHolder(holder: GuestItemViewHolder, position: Int) {
        holder.binding.root.layoutParams.width = itemWidth
        // getOrNull lets a missing position bind a blank avatar and name instead of throwing.
        val member = members?.getOrNull(position)
        ImageLoader.loadImage(holder.binding.avatarImage, member?.avatar_url, circle = true)
        holder.binding.nameText.text = member?.nickname
        holder.binding.statusIcon.visibility = if (member?.carry_award?.scene == "receive_red") View.VISIBLE else View.GONE
        // The image is chosen by isUseOut whether or not the icon is visible.
        holder.binding.statusIcon.setImageResource(if (member?.carry_award?.isUseOut == true) ResourceIds.useOutIcon else ResourceIds.normalIcon)
        holder.binding.statusIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Builds the red-packet route with this member's id and avatar; a null member
                // passes null for both.
                Router.buildRoute("/friend_live/show_red_packet_dialog")
                    .addParameter("id", member?.id)
                    .addParameter("avatar", member?.avatar_url)
                    .build()
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestItemViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(
                DranolorApiResourceIds.maleGuestItemLayout,
                parent,
                false
            )
        return GuestItemViewHolder(view)
    }

    override fun getItemCount() = members?.size ?: 0
}
