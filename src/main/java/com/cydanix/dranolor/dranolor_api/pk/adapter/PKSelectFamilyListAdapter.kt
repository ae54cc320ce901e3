/*
 * Adapter that shows rooms as selectable family cards in a RecyclerView. Each row is bound from
 * one room: avatar, member count, a grade icon or "Lv." text, a nameplate picked by fighting level
 * from the active config, and league or leader text. The select button passes the row's room to
 * the registered listener. updateRooms replaces the whole list and redraws every row, and the
 * constructor flag picks one of two row layouts for all rows.
 */
package com.cydanix.dranolor.dranolor_api.pk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.family.role.FamilyRoleTable
import app.image2.ImageLoader
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.ItemPkSelectFamilyListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.config6.ConfigManager

class PKSelectFamilyListAdapter(isFamilyList: Boolean = true) :
    RecyclerView.Adapter<PKSelectFamilyListAdapter.PKSelectFamilyListViewHolder>() {
    /**
     * updateRooms clears and refills this same list, so callers holding it see each change.
     */
    val rooms: MutableList<DranoLorRoom>? = mutableListOf()
    private var itemClickListener: ItemClickListener? = null
    private var isFamilyList: Boolean = isFamilyList

    override fun onBindViewHolder(
        holder: PKSelectFamilyListViewHolder,
        position: Int
    ) {
        // getOrNull gives null for an out-of-range position, so the row binds defaults instead of
        // throwing.
        val room = rooms?.getOrNull(position)
        ImageLoader.loadImage(
            holder.binding.avatarImage,
            room?.family_avatar_url
        )
        holder.binding.fourthText.text = room?.title_theme
        holder.binding.thirdText.text = (room?.ext?.family_grade?.cur_member_count ?: 0).toString()
        val grade = room?.ext?.family_grade?.grade ?: 0
        // A zero result means no icon for this grade. For example, grade 3 with no icon shows the
        // default image plus the text "Lv.3".
        FamilyRoleTable.getLevelIcon(grade).let {
            if (it != 0) {
                holder.binding.secondText.visibility = View.GONE
                holder.binding.secondImage.setImageResource(it)
            } else {
                holder.binding.secondText.visibility = View.VISIBLE
                holder.binding.secondImage.setImageResource(ResourceIds.defaultGradeIcon)
                holder.binding.secondText.text = "Lv." + (room?.ext?.family_grade?.grade ?: 0)
            }
        }
        holder.binding.fifthText.text = room?.ext?.family_nameplates
        // 默认名牌
        holder.binding.thirdImage.setImageResource(ResourceIds.defaultNamePlate)

        // The level is used as a string map key, so level 2 looks up "2". A missing level counts
        // as 1.
        val fightingLevel = room?.ext?.family_grade?.fighting_level ?: 1

        // 工会战力名牌
        val configuration = ConfigManager.getActiveConfigRef().get()
        // A missing config, a missing level entry and an empty name_plate all fall back to the
        // default nameplate.
        configuration?.family_app_config?.family_fighting_level_res?.get(
            fightingLevel.toString()
        )?.name_plate?.let {
            if (it.isNotEmpty()) {
                ImageLoader.loadImage(
                    holder.binding.thirdImage,
                    it
                )
            } else {
                holder.binding.thirdImage.setImageResource(ResourceIds.defaultNamePlate)
            }
        } ?: kotlin.run {
            holder.binding.thirdImage.setImageResource(ResourceIds.defaultNamePlate)
        }

        holder.binding.firstText.text = "联盟：${room?.ext?.league?.name ?: ""}"
        // The listener is set again on every bind so a recycled row reports its current room.
        // itemClickListener is read at click time, so it can be registered after binding.
        holder.binding.selectButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                itemClickListener?.onItemClick(room)
            }

        })
        holder.binding.sixthText.text = "联盟长：${room?.ext?.leader?.nickname}"
        // Both branches set every toggled view's visibility, so a recycled row never keeps the
        // other mode's layout.
        if (isFamilyList) {
            holder.binding.sixthText.visibility = View.GONE
            holder.binding.constraintLayout.visibility = View.VISIBLE
            holder.binding.frameLayout.visibility = View.VISIBLE
            holder.binding.firstText.visibility = View.VISIBLE
            // Only values 1 and 2 have an icon, and any other value, including null, hides the
            // image.
            when (room?.ext?.sex_more) {
                1 -> {
                    holder.binding.firstImage.visibility = View.VISIBLE
                    holder.binding.firstImage.setImageResource(ResourceIds.sexMoreOneIcon)
                }

                2 -> {
                    holder.binding.firstImage.visibility = View.VISIBLE
                    holder.binding.firstImage.setImageResource(ResourceIds.sexMoreTwoIcon)
                }

                else -> {
                    holder.binding.firstImage.visibility = View.GONE
                }
            }
        } else {
            holder.binding.sixthText.visibility = View.VISIBLE
            holder.binding.constraintLayout.visibility = View.GONE
            holder.binding.frameLayout.visibility = View.GONE
            holder.binding.firstText.visibility = View.GONE
            holder.binding.firstImage.visibility = View.GONE
        }
    }

    /**
     * Passing null leaves the list empty. Every row is redrawn because no item-level change is
     * reported.
     */
    fun updateRooms(rooms: List<DranoLorRoom>?) {
        this.rooms?.clear()
        if (rooms != null)
            this.rooms?.addAll(rooms)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PKSelectFamilyListViewHolder {
        // The row is inflated without attaching it, because the RecyclerView adds it itself.
        return PKSelectFamilyListViewHolder(
            ItemPkSelectFamilyListBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(DranolorApiResourceIds.itemPkSelectFamilyListLayout, parent, false)
            )
        )
    }

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return rooms?.size ?: 0
    }

    interface ItemClickListener {
        /**
         * The room is nullable because onBindViewHolder passes the getOrNull result.
         */
        fun onItemClick(room: DranoLorRoom?)
    }

    class PKSelectFamilyListViewHolder(val binding: ItemPkSelectFamilyListBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
