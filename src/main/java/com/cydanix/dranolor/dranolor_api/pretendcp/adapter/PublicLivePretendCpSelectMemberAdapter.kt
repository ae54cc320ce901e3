/*
 * Lists mic members to pick from and forwards a tap on a member not yet chosen to
 * memberClickListener. updateMembers sets the members, the display mode and the chosen member_ids,
 * and it redraws only when one of these differs. Each bind decides the row's state from the
 * member's id and member_id. A row with no id is disabled and shows its nickname view. Any other
 * row hides the nickname view and shows a check if it is chosen. The label is the nickname or,
 * failing that, a mic number whose start depends on the mode.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.common3.ToastUtils
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.setEnabledState
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLivePretendCpSelectMemberAdapter(private val context: Context) :
    RecyclerView.Adapter<PublicLivePretendCpSelectMemberAdapter.SelectTargetItem>() {
    private var members: List<DranoLorMember>? = null
    private var selectedMemberIds: List<String>? = null
    var memberClickListener: ((DranoLorMember) -> Unit)? = null
    /**
     * Left mode applies until the first updateMembers call.
     */
    private var displayMode: Int = DISPLAY_MODE_LEFT
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTargetItem {
        return SelectTargetItem(
            LayoutInflater.from(parent.context).inflate(
                DranolorApiResourceIds.itemPretendCpSelectMember, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SelectTargetItem, i: Int) {
        val item: DranoLorMember? = members?.getOrNull(i)
        // Which ids count as empty is decided by isNullish.
        if (isNullish(item?.id)) {
            holder.titleView?.setEnabledState(false)
            holder.checkView?.visibility = View.GONE
            holder.nicknameView?.visibility = View.VISIBLE
        } else {
            holder.titleView?.setEnabledState(true)
            holder.nicknameView?.visibility = View.GONE
            // Selection is matched on member_id, not id. A null member_id is looked up as "", and
            // a null selection list means not chosen.
            val isSelected: Boolean = selectedMemberIds?.contains(item?.member_id ?: "") ?: false
            holder.checkView?.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
        // Mode 1 numbers the mics from 1, mode 2 from 5
        when (displayMode) {
            DISPLAY_MODE_LEFT -> {
                holder.titleView.setBackgroundResource(ResourceIds.memberItemBgLeft)
                // The fallback applies when the nickname is null. For example, position 2 shows
                // "3号麦" here and "7号麦" in right mode.
                holder.titleView?.text = item?.nickname ?: "${i + 1}号麦"
            }
            DISPLAY_MODE_RIGHT -> {
                holder.titleView.setBackgroundResource(ResourceIds.memberItemBgRight)
                holder.titleView?.text = item?.nickname ?: "${i + 5}号麦"
            }
        }
        // Reads selectedMemberIds when the tap happens, so a later updateMembers is taken into
        // account even without a rebind.
        holder.titleView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(p0: View?) {
                val isSelected: Boolean = selectedMemberIds?.contains(item?.member_id ?: "") ?: false
                if (!isSelected) {
                    item?.let { e -> memberClickListener?.invoke(e) }
                } else {
                    // A chosen member gets a toast and the listener is not called.
                    ToastUtils.show("当前用户已被选")
                }
            }
        })
    }

    fun updateMembers(members: List<DranoLorMember>?, mode: Int, selectedMemberIds: List<String>?) {
        // Lists are compared by content and members only by their member_id sequence. A null
        // members list and an empty one count as equal. A change only to nicknames or ids with the
        // same member_ids is not redrawn.
        if (this.displayMode == mode && this.selectedMemberIds == selectedMemberIds &&
            members.orEmpty().map { it.member_id } == this.members.orEmpty().map { it.member_id }
        ) {
        } else {
            this.displayMode = mode
            this.selectedMemberIds = selectedMemberIds
            this.members = members
            notifyDataSetChanged()
        }
    }

    /**
     * Appends the member_ids with no separator, so "a" and "b" give "ab". A null list gives an
     * empty string.
     */
    fun joinMemberIds(members: List<DranoLorMember>?): String {
        val res = StringBuilder()
        members?.forEach {
            res.append(it.member_id)
        }
        return res.toString()
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    companion object {
        const val DISPLAY_MODE_LEFT: Int = 1
        const val DISPLAY_MODE_RIGHT: Int = 2
    }

    class SelectTargetItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Not nullable, unlike the other two views, so the layout must contain this id.
         */
        val titleView: TextView = itemView.findViewById(DranoLorApiConstants.memberTitle)
        val nicknameView: TextView? = itemView.findViewById(DranoLorApiConstants.memberNickname)
        val checkView: TextView? = itemView.findViewById(DranoLorApiConstants.memberCheck)

    }
}
