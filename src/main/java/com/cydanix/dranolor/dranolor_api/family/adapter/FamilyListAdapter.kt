/*
 * Binds family rooms into RecyclerView rows, each showing an avatar, member count, grade badge, a
 * fighting-level nameplate taken from the active app configuration, a league name and an action
 * button. The adapter holds the caller's mutable room list and edits it in place through setRooms
 * and addData, then redraws every row. getJoinButtonText builds the button label from
 * hasJoinFamily and the locally kept appliedIds. The click handler then reads that label to choose
 * between onJoinClick and onItemClick.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.config6.ConfigManager
import app.family.role.FamilyRoleTable
import app.image2.ImageLoader

/**
 * hasJoinFamily drives the first branch of the button label. rooms is the caller's list and is
 * changed in place; a null list shows no rows.
 */
class FamilyListAdapter(
    private val context: Context,
    private var hasJoinFamily: Boolean,
    private val rooms: MutableList<DranoLorRoom>?,
) : RecyclerView.Adapter<FamilyListAdapter.FamilyListViewHolder>() {

    /**
     * Set by setItemClickListener; while it is null, taps do nothing.
     */
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Ids of rooms applied to while this adapter exists, so a row can show the applied label
     * before the server's request_join_id reflects it.
     */
    private val appliedIds = mutableSetOf<Int>()

    interface OnItemClickListener {
        fun onItemClick(room: DranoLorRoom?)
        fun onJoinClick(room: DranoLorRoom?)
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Checks in priority order: any family joined gives "进入聊天"; current member count equal to the
     * cap gives "成员已满"; a server join request id above zero or an id recorded by markApplied gives
     * "已申请"; otherwise "申请加入". For example, counts 20 and 20 give the full label even if the room
     * was applied to. A null or non-numeric id counts as 0.
     */
    fun getJoinButtonText(data: DranoLorRoom?): String {
        return when {
            hasJoinFamily -> "进入聊天"
            data?.ext?.family_grade?.cur_member_count == data?.ext?.family_grade?.up_member_count -> "成员已满"
            else -> {
                val isApplied = (data?.ext?.request_join_id ?: 0) > 0 || (data?.id?.toIntOrNull() ?: 0) in appliedIds
                if (isApplied) "已申请" else "申请加入"
            }
        }
    }

    /**
     * Records the numeric room id and redraws all rows, so the matching row's label switches to
     * the applied text.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun markApplied(roomId: Int) {
        appliedIds.add(roomId)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyListViewHolder {
        val binding = ItemFamilyListBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_family_list, parent, false))
        return FamilyListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FamilyListViewHolder, position: Int) {
        // getOrNull lets a missing entry bind as null, and each field then falls back to its
        // default.
        val data: DranoLorRoom? = rooms?.getOrNull(position)

        ImageLoader.loadUrl(
            holder.binding.avatarImage,
            data?.family_avatar_url,
        )
        holder.binding.statusText.text = data?.title_theme
        holder.binding.subtitleText.text = (data?.ext?.family_grade?.cur_member_count ?: 0).toString()
        // A result of 0 means this grade has no icon, so the generic badge is shown with text
        // instead. For example, grade 3 shows "Lv.3".
        val gradeRes = FamilyRoleTable.getLevelIcon(data?.ext?.family_grade?.grade ?: 0)
        if (gradeRes != 0) {
            holder.binding.idText.visibility = View.GONE
            holder.binding.badgeIcon.setImageResource(gradeRes)
        } else {
            holder.binding.idText.visibility = View.VISIBLE
            holder.binding.badgeIcon.setImageResource(R.drawable.icn_female_badge)
            holder.binding.idText.text = "Lv.${data?.ext?.family_grade?.grade ?: 0}"
        }
        holder.binding.countText.text = data?.ext?.family_nameplates

        // Resets the nameplate before the config lookup, so a recycled row never keeps another
        // room's image.
        holder.binding.rankIcon.setImageResource(R.drawable.icn_rank_other_item_bg)
        // The fighting level defaults to 1 and is used as a string key. For example, level 2 looks
        // up "2" in family_fighting_level_res.
        val fightingLevelRes = data?.ext?.family_grade?.fighting_level ?: 1
        val config = ConfigManager.getActiveConfigRef().get() as AppConfiguration?
        val gradePlate = config?.family_app_config?.family_fighting_level_res?.get(fightingLevelRes.toString())?.name_plate
        if (gradePlate.isNullOrEmpty()) {
            holder.binding.rankIcon.setImageResource(R.drawable.icn_rank_other_item_bg)
        } else {
            ImageLoader.loadUrl(
                holder.binding.rankIcon,
                gradePlate,
            )
        }

        holder.binding.nameText.text = "联盟：${data?.ext?.league?.name ?: ""}"


        // The label set here is the same text the click handler reads when the button is tapped.
        holder.binding.actionButton.text = getJoinButtonText(data)

        holder.binding.actionButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Compares the text shown on the button, so only rows labelled "申请加入" send
                // onJoinClick. Full, applied and enter-chat rows open the room, the same as
                // tapping the row.
                if (holder.binding.actionButton.text == "申请加入") {
                    itemClickListener?.onJoinClick(data)
                } else {
                    itemClickListener?.onItemClick(data)
                }
            }
        })
        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.onItemClick(data)
            }
        })
    }

    /**
     * Replaces the contents of the shared list. A null argument just empties it, and a null
     * backing list leaves nothing to change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRooms(list: List<DranoLorRoom>?) {
        rooms?.clear()
        list?.let {
            rooms?.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Only stores the flag; labels update on the next bind, such as after setRooms or markApplied.
     */
    fun setHasJoinFamily(hasJoinFamily: Boolean) {
        this.hasJoinFamily = hasJoinFamily
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<DranoLorRoom>?) {
        list?.let {
            // Ids of rooms already shown, parsed to Int, with unparsable ids stored as 0.
            val existedIds = mutableSetOf<Int>()
            rooms?.forEach { room ->
                existedIds.add(room.id?.toIntOrNull() ?: 0)
            }
            // Skip rooms whose id is already in the list
            val filteredList = list.filter { item ->
                item.id?.toIntOrNull() !in existedIds
            }
            rooms?.addAll(filteredList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rooms?.size ?: 0
    }

    class FamilyListViewHolder(val binding: ItemFamilyListBinding) : RecyclerView.ViewHolder(binding.root)
}
