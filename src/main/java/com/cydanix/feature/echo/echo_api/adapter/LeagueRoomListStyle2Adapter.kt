/*
 * Holds an in-memory list of PublicRoomListData rows and binds each one to a
 * LeagueRoomListStyle2ViewHolder inflated from item_league_room_list_style2. Callers fill the list
 * through setData, which replaces it, or addData, which appends to it; the RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder for the visible rows. Binding fills in the title, a
 * guest block that falls back to the leader, the host info and an optional nameplate tag. It also
 * wires a click handler that passes the row's data to whichever RoomClickListener was last set.
 */
package com.cydanix.feature.echo.echo_api.adapter

import com.cydanix.feature.echo.echo_api.adapter.R

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout
import com.daltavia.core.uikit.view.stateview.StateLinearLayout
import com.daltavia.core.uikit.view.stateview.StateTextView
import app.image2.ImageLoader
import app.session.AuthSession
import app.common.util.isNullish

class LeagueRoomListStyle2Adapter : ILeagueRoomListAdapter() {
    /**
     * getData returns this list itself, not a copy, so a caller that edits it must notify the
     * adapter on its own.
     */
    private val items = arrayListOf<PublicRoomListData>()

    private var roomClickListener: RoomClickListener? = null

    private val currentMember: Member? = AuthSession.store.getCurrentMember()

    /**
     * The click handler reads this field at click time, not at bind time, so replacing the
     * listener also affects rows that are already bound.
     */
    override fun setOnItemClickListener(roomClickListener: RoomClickListener?) {
        this.roomClickListener = roomClickListener
    }

    override fun getData(): MutableList<PublicRoomListData> = items

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LeagueRoomListStyle2ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_league_room_list_style2, parent, false)
        return LeagueRoomListStyle2ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * A null list leaves the current rows untouched, while an empty list clears them; either way
     * of replacing triggers a full refresh.
     */
    override fun setData(dataList: List<PublicRoomListData>?) {
        if (dataList != null) {
            items.clear()
            items.addAll(dataList)
            notifyDataSetChanged()
        }
    }

    /**
     * With 10 rows present and 3 added, this notifies the range (10, 3), covering rows 10 to 12.
     * An empty list appends nothing and sends no notification, and null is ignored.
     */
    override fun addData(dataList: List<PublicRoomListData>?) {
        if (dataList != null) {
            val startPosition = items.size
            items.addAll(dataList)

            val itemCount = dataList.size
            if (itemCount > 0) {
                notifyItemRangeInserted(startPosition, itemCount)
            }
        }
    }

    override fun onBindViewHolder(
        holder1: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // A holder of any other type is skipped without binding.
        val holder = holder1 as? LeagueRoomListStyle2ViewHolder
        val data = items[position]
        if (holder == null) return

        holder.getRoomTitle().text = data.title_theme

        // 女嘉宾，如果当前 API 提供的 guest_female 数据为 null，使用 leader 代替
        var guestFemale = data.ext?.guest_female ?: data.ext?.leader

        // This branch runs only when both guest_female and leader are missing. It shows the
        // placeholder avatar, hides the age and uses placeholder text in its own color.
        if (guestFemale == null) {
            holder.getGuestAvatar()?.setImageResource(R.drawable.img_empty_guest_avatar)
            holder.getGuestAge()?.visibility = View.GONE
            holder.getGuestName()?.text = "暂无女嘉宾"
            holder.getGuestName()?.setTextColor(Color.parseColor("#4d000000"))
        } else {
            // Rows are recycled, so each branch sets visibility, text and color explicitly; a row
            // reused from the other branch then keeps no stale state.
            ImageLoader.loadImage(holder.getGuestAvatar(), guestFemale.avatar_url, isCircle = true)

            // 女嘉宾年龄
            holder.getGuestAge()?.visibility = View.VISIBLE
            // A missing age is shown as 0.
            holder.getGuestAge()?.text = "${guestFemale.age ?: 0}岁"

            // 根据性别设置背景和icon
            if (guestFemale.sex == 0) {
                // A sex value of 0 selects the male icon, and any other value, null included,
                // selects the female one. setBounds is required because setCompoundDrawables draws
                // nothing for a drawable without bounds.
                val drawable = holder1.itemView.context.resources.getDrawable(R.drawable.ic_sex_male).also {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                }
                holder.getGuestAge().setCompoundDrawables(drawable, null, null, null)
                // The normal and pressed colors are the same, so the age badge does not change
                // when pressed.
                holder.getGuestAge().setNormalBackgroundColor(Color.parseColor("#36C2FF"))
                holder.getGuestAge().setPressedBackgroundColor(Color.parseColor("#36C2FF"))
            } else {
                val drawable = holder1.itemView.context.resources.getDrawable(R.drawable.ic_sex_female).also {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                }
                holder.getGuestAge().setCompoundDrawables(drawable, null, null, null)
                holder.getGuestAge().setNormalBackgroundColor(Color.parseColor("#FF61A1"))
                holder.getGuestAge().setPressedBackgroundColor(Color.parseColor("#FF61A1"))
            }

            holder.getGuestName()?.text = guestFemale.nickname
            holder.getGuestName()?.setTextColor(Color.parseColor("#d9000000"))
        }

        // 房主
        ImageLoader.loadImage(holder.getHostAvatar(), data.ext?.leader?.avatar_url, isCircle = true)

        // 房主名称
        holder.getHostName()?.text = "主持人：${data.ext?.leader?.nickname ?: ""}"

        // 标签
        var nameplates = data.ext?.nameplates ?: ""
        // nameplates is an empty string when ext or its nameplates value is missing. When
        // isNullish reports it, the tag is hidden; otherwise it is wrapped in brackets, so "VIP"
        // becomes "[VIP]".
        if (nameplates.isNullish()) {
            holder.getNameplate()?.visibility = View.GONE
        } else {
            holder.getNameplate()?.visibility = View.VISIBLE
            holder.getNameplate()?.text = "[$nameplates]"
        }

        // A new listener replaces the old one on every bind, so a tap delivers the data captured
        // for this position during the latest bind.
        holder.getContainer()?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                roomClickListener?.onRoomClick(data)
            }
        })
    }

    override fun onViewAttachedToWindow(holder1: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder1)
        (holder1 as? LeagueRoomListStyle2ViewHolder)?.let {
        }
    }

    override fun onViewDetachedFromWindow(holder1: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder1)
        (holder1 as? LeagueRoomListStyle2ViewHolder)?.let {

        }
    }

    /**
     * Looks up all child views once when the holder is created, and binding reads them back
     * through the getters.
     */
    class LeagueRoomListStyle2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView

        // 点击区域
        private var containerView = rootView.findViewById<StateConstraintLayout>(R.id.cl_room_container)

        // 女嘉宾头像
        private val guestAvatarView = rootView.findViewById<ImageView>(R.id.iv_guest_avatar)

        // 房间标题
        private val roomTitleView = rootView.findViewById<TextView>(R.id.tv_room_title)

        // 女嘉宾年龄
        private val guestAgeView = rootView.findViewById<StateTextView>(R.id.tv_guest_age)

        // 女嘉宾名称
        private val guestNameView = rootView.findViewById<TextView>(R.id.tv_guest_name)

        // 主持人头像
        private val hostAvatarView = rootView.findViewById<ImageView>(R.id.iv_host_avatar)

        // 主持人名称
        private val hostNameView = rootView.findViewById<TextView>(R.id.tv_host_name)

        private val linearContainerView = rootView.findViewById<StateLinearLayout>(R.id.ll_container)

        private val infoTextView = rootView.findViewById<TextView>(R.id.tv_info)

        val nameplateView = rootView.findViewById<TextView>(R.id.tv_nameplate)// 标签

        fun getHostAvatar() = hostAvatarView

        fun getGuestAvatar() = guestAvatarView

        fun getContainer() = containerView

        fun getNameplate() = nameplateView

        fun getGuestAge() = guestAgeView

        fun getHostName() = hostNameView

        fun getGuestName() = guestNameView

        fun getRoomTitle() = roomTitleView
    }
}
