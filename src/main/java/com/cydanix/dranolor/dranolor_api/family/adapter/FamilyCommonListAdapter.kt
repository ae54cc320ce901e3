/*
 * Binds a list of family rooms to RecyclerView rows, each showing avatar, name, level crown,
 * slogan, an experience and member-count tag pair, topic tags, up to two privilege lines and a
 * join button. The list is held by reference and changed in place by replaceData, addData and
 * markJoinRequested, each of which then redraws every row. The join button's label and click
 * result both come from getJoinButtonText, so currentFamilyId, a room's request_join_id and
 * FamilyTagHolder's tags decide what a click does. Clicks go out through OnItemClickListener.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import util.isNullish
import app.family.role.FamilyRoleTable
import app.family.role.FamilyTagHolder
import app.image2.ImageLoader
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.ItemFamilyListCommonBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateTextView

class FamilyCommonListAdapter(
    var mContext: Context, var hasJoinFamily: Boolean, var mList: MutableList<DranoLorRoom>?
) : RecyclerView.Adapter<FamilyCommonListAdapter.FamilyListCommonViewHolder>() {

    /**
     * The JVM name is renamed so the property's generated setter does not clash with the explicit
     * setItemClickListener method below.
     */
    @set:JvmName("setItemClickListenerValue") var itemClickListener: OnItemClickListener? = null
    private var currentFamilyId: String? = null
    private var roomIds = mutableSetOf<Int>()

    class FamilyListCommonViewHolder(var itemBinding: ItemFamilyListCommonBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyListCommonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            ItemFamilyListCommonBinding.bind(inflater.inflate(R.layout.item_family_list_common,parent,false))
        return FamilyListCommonViewHolder(binding)
    }

    /**
     * Counts below 10000 print as plain digits; larger ones are divided by 10000 and given one
     * decimal, so 12345 becomes "1.2w" and 9999 stays "9999".
     */
    fun formatCount(count: Int): String {
        return when {
            count < 10000 -> count.toString()
            else -> String.format("%.1fw", count / 10000.0)
        }
    }

    /** The family the user belongs to; its row shows that state instead of a join button. */
    fun setFamilyId(familyId: String?) {
        currentFamilyId = familyId
        notifyDataSetChanged()
    }

    /**
     * If no room has that id or its ext is null, nothing changes, but every row is still redrawn.
     */
    fun markJoinRequested(roomId: String?) {
        val room = mList?.find { it.id == roomId }
        room?.ext?.request_join_id = 1
        notifyDataSetChanged()
    }

    /**
     * Checks run in a fixed order. A match with currentFamilyId wins first, then a join limit of
     * -1, then a pending request or a tag in FamilyTagHolder. A null room matches when no family
     * id is set.
     */
    private fun getJoinButtonText(room: DranoLorRoom?): String {
        return if (currentFamilyId == room?.id) {
            "进入家族"
        } else {
            if (room?.family_join_limit == -1) {
                "立即加入"
            } else {
                val requestJoin = room?.ext?.request_join_id ?: 0
                if (requestJoin > 0 || FamilyTagHolder.getTags().contains(room?.id)) {
                    "已申请"
                } else {
                    "申请加入"
                }
            }
        }
    }

    override fun onBindViewHolder(holder: FamilyListCommonViewHolder, position: Int) {
        val room = mList?.getOrNull(position)

        holder.itemBinding.also { binding ->
            // 头像和基本信息
            ImageLoader.loadImage(binding.avatarImage, room?.family_avatar_url)
            binding.nameText.text =  room?.title_theme ?: ""

            // A missing grade falls back to level 1 for the crown icon.
            val level = room?.ext?.family_grade?.grade ?: 1
            binding.crownIcon.setImageResource(FamilyRoleTable.getLevelIcon(level))
            binding.idText.text = room?.slogan ?: "欢迎加入家族，一起来玩吧~"

            // 家族信息
            val exp = room?.ext?.family_grade?.cur_empirical ?: 0
            (binding.tagFlexbox.getChildAt(0) as? StateTextView)?.visibility =
                if (exp > 0) View.VISIBLE else View.GONE
            (binding.tagFlexbox.getChildAt(0) as? StateTextView)?.text =
                formatCount(exp)

            (binding.tagFlexbox.getChildAt(1) as? StateTextView)?.text =
                "${room?.ext?.family_grade?.cur_member_count ?: 0}/${room?.ext?.family_grade?.up_member_count ?: 0}"

            // 标签
            val tags = room?.ext?.game_card?.sub_tags?.getOrNull(0)?.tags
            binding.tagFlexbox.children.forEachIndexed { index, it ->
                // 前两个子视图是经验值和成员数
                if (index == 0 || index == 1) {
                    return@forEachIndexed
                }
                // Child at index i shows tags[i - 2], so child 2 shows tags[0]; a child with no
                // matching tag is hidden.
                val content = tags?.let { it.getOrNull(index - 2)?.name }
                if (isNullish(content)) {
                    it.isGone = true
                } else {
                    it.isVisible = true
                    (it as? StateTextView)?.text = content
                }
            }

            // The first privilege fills the badge and footer text and the second fills the rank
            // icon and time text. A missing second entry hides only its own pair.
            if (room?.ext?.game_card?.privileges.isNullOrEmpty()) {
                binding.contentLayout.visibility = View.GONE
            } else {
                binding.contentLayout.visibility = View.VISIBLE
                room?.ext?.game_card?.privileges?.getOrNull(0)?.let { pBean ->
                    binding.badgeIcon.visibility = View.VISIBLE
                    binding.footerText.visibility = View.VISIBLE
                    ImageLoader.loadImage(binding.badgeIcon, pBean.icon)
                    binding.footerText.text = pBean.description
                } ?: run {
                    binding.badgeIcon.visibility = View.GONE
                    binding.footerText.visibility = View.GONE
                }
                room?.ext?.game_card?.privileges?.getOrNull(1)?.let { pBean ->
                    binding.rankIcon.visibility = View.VISIBLE
                    binding.footerTimeText.visibility = View.VISIBLE
                    ImageLoader.loadImage(binding.rankIcon, pBean.icon)
                    binding.footerTimeText.text = pBean.description
                } ?: run {
                    binding.rankIcon.visibility = View.GONE
                    binding.footerTimeText.visibility = View.GONE
                }
            }

            // 按钮状态
            binding.titleText.text = getJoinButtonText(room)

            // 点击事件
            binding.titleText.setOnClickListener(object : NoDoubleClickListener() {
                // The label is worked out again at click time from the same room object, so a
                // later markJoinRequested stops further apply clicks. A pending label makes the
                // button do nothing.
                override fun onNoDoubleClick(v: View?) {
                    if (currentFamilyId == room?.id) {
                        itemClickListener?.onItemClick(room)
                    } else if (getJoinButtonText(room) != "已申请") {
                        itemClickListener?.onApplyClick(room)
                    }
                }
            })

            binding.root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    itemClickListener?.onItemClick(room)
                }
            })
        }
    }

    /**
     * When mList is null nothing is stored and the adapter stays empty.
     */
    fun replaceData(newRooms: List<DranoLorRoom>?) {
        mList?.clear()
        if (!newRooms.isNullOrEmpty()) {
            mList?.addAll(newRooms)
        }
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * Does the same as setFamilyId.
     */
    fun setCurrentFamilyId(familyId: String?) {
        this.currentFamilyId = familyId
        notifyDataSetChanged()
    }

    /**
     * Deduplicates by id parsed as Int. Existing non-numeric ids count as 0, and incoming ones
     * parse to null and are never filtered. Existing "12" and "ab" give {12, 0}, so incoming "12",
     * "7", "x" keeps "7" and "x". Repeats within newRooms are not removed.
     */
    fun addData(newRooms: List<DranoLorRoom>?) {
        if (!newRooms.isNullOrEmpty()) {
            //去重
            val eQuip = mutableSetOf<Int>()
            mList?.forEach { room ->
                eQuip.add(room.id?.toIntOrNull() ?: 0)
            }
            val filterData = newRooms.filter { item ->
                !eQuip.contains(item.id?.toIntOrNull())
            }
            mList?.addAll(filterData)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    /**
     * onItemClick fires for any row tap and for the button on the user's own family. onApplyClick
     * fires for the button on other families without a pending request.
     */
    interface OnItemClickListener {
        fun onItemClick(room: DranoLorRoom?)
        fun onApplyClick(room: DranoLorRoom?)
    }
}
