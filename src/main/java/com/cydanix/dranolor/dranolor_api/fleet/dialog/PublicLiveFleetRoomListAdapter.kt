/*
 * Binds a list of fleet rooms to RecyclerView rows, each showing the leader's avatar, nickname,
 * age badge and province, plus the room's title, area, member count and up to three seat avatars.
 * Callers fill the shared rooms list through setData or addData, and both refresh the whole list.
 * onBindViewHolder then reads the room at each position into the views that FleetRoomViewHolder
 * looked up once. A row click passes the bound room to the listener set through
 * setOnRoomClickListener.
 */
package com.cydanix.dranolor.dranolor_api.fleet.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.util.isNullish
import app.image2.ImageLoader
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateTextView

class PublicLiveFleetRoomListAdapter(context: Context) :
    RecyclerView.Adapter<PublicLiveFleetRoomListAdapter.FleetRoomViewHolder>() {
    /**
     * This list is public and mutable, and getRoomList returns this same list, so changes made
     * from outside skip the notify calls below.
     */
    val rooms = arrayListOf<com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom>()

    private var context: Context = context
    /**
     * When this is null, row clicks do nothing.
     */
    private var roomClickListener: (((com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom)-> Unit))? = null

    fun getRoomList(): List<com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom> = rooms

    fun setOnRoomClickListener(listener: ((com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom) -> Unit)?) {
        roomClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FleetRoomViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(DranolorApiResourceIds.fleetRoomItemLayout, parent, false)
        return FleetRoomViewHolder(view)
    }

    override fun getItemCount(): Int = rooms.size

    override fun onBindViewHolder(holder: FleetRoomViewHolder, position: Int) {
        // getOrNull stops a stale position from throwing; with a null item, every field below
        // falls back to empty text or a hidden view.
        val item = rooms.getOrNull(position)
        // 头像
        ImageLoader.loadUrl(holder.avatarView, item?.ext?.leader?.avatar_url, isCircle = true)
        // 主题
        holder.titleView?.text = item?.title_theme
        // 位置
        holder.areaView?.text = item?.ext?.game_card?.area
        // 性别年龄
        val isMale = item?.ext?.leader?.sex == 0
        // Only sex == 0 takes this branch; a null leader, a null sex or any other value gets the
        // female badge.
        if (isMale) {
            val drawable = context.getDrawable(ResourceIds.bubbleMale)
            // Bounds are set by hand because setCompoundDrawables draws nothing for a drawable
            // without bounds.
            drawable?.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            holder.actionButton.setCompoundDrawables(drawable, null, null, null)
            // The normal and pressed colors match, so pressing the badge shows no color change.
            holder.actionButton.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
            holder.actionButton.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
        } else {
            val drawable = context.getDrawable(ResourceIds.bubbleFemale)
            drawable?.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            holder.actionButton.setCompoundDrawables(drawable, null, null, null)
            holder.actionButton.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
            holder.actionButton.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
        }
        // The badge shows only the age; a missing age leaves it empty.
        holder.actionButton?.text = item?.ext?.leader?.age?.toString() ?: ""
        // 昵称
        holder.nicknameView?.text = item?.ext?.leader?.nickname?.toString() ?: ""
        // 省份
        item?.ext?.leader?.location?.province.takeUnless {
            isNullish(it)
        }?.let {
            holder.provinceView?.visibility = View.VISIBLE
            holder.provinceView?.text = it
        } ?: run {
            holder.provinceView?.visibility = View.GONE
        }
        // 房间人数
        val (curCount, maxCount) = item?.ext?.game_card?.run {
            (member_cur_count ?: 0) to (member_up_count ?: 0)
        } ?: (0 to 0)
        // For example, counts of 3 and 8 give "3/8加入"; a missing game card gives "0/0加入".
        holder.memberCountView?.text = "$curCount/${maxCount}加入"
        // 麦
        holder.firstSeatView?.visibility = View.GONE
        holder.secondSeatView?.visibility = View.GONE
        holder.thirdSeatView?.visibility = View.GONE
        item?.online_avatar_list?.take(3)?.forEachIndexed { index, avatar ->
            when (index) {
                0 -> {
                    holder.firstSeatView?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(holder.firstSeatView, avatar)
                }

                1 -> {
                    holder.secondSeatView?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(holder.secondSeatView, avatar)
                }

                2 -> {
                    holder.thirdSeatView?.visibility = View.VISIBLE
                    ImageLoader.loadUrl(holder.thirdSeatView, avatar)
                }
            }
        }
        // 点击
        holder.containerLayout.setOnClickListener(object : NoDoubleClickListener() {
            // The listener is replaced on every bind, so a reused row reports the room it shows
            // now, captured as item.
            override fun onNoDoubleClick(v: View?) {
                item?.let { roomClickListener?.invoke(item) }
            }
        })

    }

    fun setData(data: List<com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom>?) {
        // A null list leaves the adapter empty.
        rooms.clear()
        data?.let { rooms.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(data: List<com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom>?) {
        // New rooms are checked by id only against rooms held before this call; for example, held
        // ids a and b with incoming b and c append only c, keeping the incoming order.
        data?.let { newRooms ->
            val localIds = HashSet<String>().also { idSet ->
                rooms.forEach { old -> idSet.add(old.id ?: "") }
            }
            val addRooms = ArrayList<com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom>()
            newRooms.forEach { newRoom ->
                if (!localIds.contains(newRoom.id)) {
                    addRooms.add(newRoom)
                }
            }
            rooms.addAll(addRooms)
        }
        // This runs even for null input and redraws every row, not just the appended ones.
        notifyDataSetChanged()
    }

    /**
     * Each view is found once per holder and reused across binds, using DranoLorApiConstants ids
     * in the layout that onCreateViewHolder inflates.
     */
    class FleetRoomViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var rootView: View = itemView
        var containerLayout =
            itemView.findViewById<ConstraintLayout>(DranoLorApiConstants.containerLayoutId)
            private set
        val avatarView =
            rootView.findViewById<ImageView>(DranoLorApiConstants.avatarId)
        val titleView =
            rootView.findViewById<TextView>(DranoLorApiConstants.titleId)
        val nicknameView =
            rootView.findViewById<TextView>(DranoLorApiConstants.nicknameId)
        val areaView =
            rootView.findViewById<TextView>(DranoLorApiConstants.areaId)
        val actionButton =
            rootView.findViewById<StateTextView>(DranoLorApiConstants.actionButtonId)
        val provinceView =
            rootView.findViewById<TextView>(DranoLorApiConstants.provinceId)
        val memberCountView =
            rootView.findViewById<TextView>(DranoLorApiConstants.memberCountId)
        val firstSeatView =
            rootView.findViewById<ImageView>(DranoLorApiConstants.firstSeatId)
        val secondSeatView =
            rootView.findViewById<ImageView>(DranoLorApiConstants.secondSeatId)
        val thirdSeatView =
            rootView.findViewById<ImageView>(DranoLorApiConstants.thirdSeatId)
    }

}
