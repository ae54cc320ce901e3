/*
 * Shows a list of members, each with an avatar, a nickname, the family title and an action button.
 * setData replaces the whole list and redraws it. removeMember drops a single row and animates
 * only that removal. The owner assigns itemClickListener and avatarClickListener, and every bound
 * row calls them when its action text or avatar is tapped.
 */
package com.cydanix.dranolor.dranolor_api.dialog.league.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener

class LeagueAppointmentAdapter : RecyclerView.Adapter<LeagueAppointmentAdapter.LeagueAppointmentViewHolder>() {
    var itemClickListener: ((Member) -> Unit)? = null
    var avatarClickListener: ((Member) -> Unit)? = null
    /**
     * Entries may be null. Rows for null entries are counted in getItemCount but are left unbound.
     */
    private var members: ArrayList<Member?> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueAppointmentViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(DranolorApiResourceIds.itemLeagueAppointment, parent, false)
        return LeagueAppointmentViewHolder(itemView = itemView)
    }

    override fun getItemCount(): Int = members.size

    fun setData(list: List<Member>?) {
        // A null list does nothing and keeps the current rows. An empty list clears every row.
        if (list != null) {
            members.clear()
            members.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: LeagueAppointmentViewHolder, position: Int) {

        // For a null entry the method returns before setting any view or listener.
        val data = members[position] ?: return

        // avatar_url is used first. avatar is used only when avatar_url is null.
        val avatar = data.avatar_url ?: data.avatar
        ImageLoader.loadImage(holder.avatarView, avatar, ResourceIds.avatarPlaceholder, true)
        holder.nicknameView.text = data.nickname

        val family = data.family
        holder.titleView.text = family?.title_theme
        // Listeners are set again on every bind, so a recycled holder reports the member at its
        // current position. NoDoubleClickListener filters out repeated taps.
        holder.actionView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                itemClickListener?.invoke(data)
            }
        })

        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                avatarClickListener?.invoke(data)
            }
        })
    }

    /**
     * Matches rows by id, not by object identity. A null member matches entries that are null or
     * have a null id.
     */
    fun removeMember(member: Member?) {
        var removedPos = -1
        members.forEachIndexed { index, m ->
            if (m?.id == member?.id) {
                removedPos = index
                // This label only ends the current lambda call. The scan goes on, so removedPos
                // ends at the last matching index.
                return@forEachIndexed
            }
        }
        if (removedPos != -1) {
            members.removeAt(removedPos)
            notifyItemRemoved(removedPos)
        }
    }

    class LeagueAppointmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView

        var containerLayout: ConstraintLayout = itemView.findViewById(DranoLorApiConstants.containerLayout)
        val avatarView: ImageView = rootView.findViewById(DranoLorApiConstants.avatarImage)
        val nicknameView: TextView = rootView.findViewById(DranoLorApiConstants.nicknameText)
        val titleView: TextView = rootView.findViewById(DranoLorApiConstants.titleText)
        val actionView: TextView = rootView.findViewById(DranoLorApiConstants.actionText)

    }
}
