/*
 * Feeds a RecyclerView with PublicRoomListData rooms, choosing one of three row layouts per room
 * and filling it from that room's nested ext fields. getItemViewType picks the layout from
 * show_type and mode, and onCreateViewHolder inflates the matching holder. onBindViewHolder then
 * dispatches on the holder's class to one of three bind methods. setData replaces and addData
 * appends to the shared items list, which getData hands out directly. Every bind method puts a
 * NoDoubleClickListener on its row that reports the bound room to whichever RoomClickListener is
 * set at click time.
 */
package com.cydanix.feature.echo.echo_api.adapter

import com.cydanix.feature.echo.echo_api.adapter.R

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.bean.PublicRoomListData
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout
import com.daltavia.core.uikit.view.stateview.StateTextView
import app.config6.ConfigManager
import app.image2.ImageLoader
import app.common.util.isNullish

/**
 * context may be null. It is only used to fetch the gender icon drawables, so with a null context
 * the gender chip gets no icon, but its text and colors are still set.
 */
class LeagueRoomListStyle1Adapter(private val context: Context?) : ILeagueRoomListAdapter() {
    /**
     * Returned by getItemViewType and matched in onCreateViewHolder; the values only need to
     * differ from each other.
     */
    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_FLEET_ITEM = 2
        const val VIEW_TYPE_KTV_ITEM = 3
    }

    /**
     * Read when a row is clicked, not when it is bound, so a listener set after binding still
     * receives clicks from rows already on screen.
     */
    private var listener: RoomClickListener? = null

    /**
     * Every count, view-type lookup and bind reads this list. getData returns this same instance,
     * so outside edits change what is shown without any notify call.
     */
    private val items: MutableList<PublicRoomListData> = mutableListOf()

    /**
     * Maps ids from ktv_tags.user_tags to the text shown in the KTV tag row. An id with no entry
     * yields null, so its slot is hidden; for example, id 3 hides its slot.
     */
    private val typeLabels = mapOf(
        1 to "\uD83D\uDD25Hot",
        2 to "优质",
        11 to "人美声甜",
        12 to "开口脆",
        13 to "神仙嗓音",
        14 to "五音不全",

        24 to "主唱表演",
        25 to "男女对唱",
        26 to "组队K歌",
        27 to "欢乐合唱",
    )

    /**
     * Returns the live backing list, not a snapshot.
     */
    override fun getData(): MutableList<PublicRoomListData> {
        return items
    }


    /**
     * A null argument leaves both the list and the view untouched, while an empty list clears
     * every row. Either non-null case triggers a full refresh.
     */
    override fun setData(rooms: List<PublicRoomListData>?) {
        if (rooms != null) {
            items.clear()
            items.addAll(rooms)
            notifyDataSetChanged()
        }
    }

    /**
     * oldSize is read before addAll so the inserted range starts at the old end. For example, 10
     * existing rooms plus 5 new ones gives notifyItemRangeInserted(10, 5). An empty list sends no
     * notification, and null is ignored.
     */
    override fun addData(rooms: List<PublicRoomListData>?) {
        if (rooms != null) {
            val oldSize = items.size
            items.addAll(rooms)
            val newSize = rooms.size
            if (newSize > 0) {
                notifyItemRangeInserted(oldSize, newSize)
            }
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * getOrNull turns an out-of-range position into a null room, which falls through to
     * VIEW_TYPE_ITEM. show_type is tested before mode, so a room with show_type 18 and mode 30
     * still gets the fleet layout.
     */
    override fun getItemViewType(position: Int): Int {
        val room = items.getOrNull(position)
        return when {
            room?.show_type == 18 || room?.show_type == 19 -> VIEW_TYPE_FLEET_ITEM
            room?.mode == 30 -> VIEW_TYPE_KTV_ITEM
            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Any view type other than fleet and KTV, including unknown values, gets the default league
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_FLEET_ITEM) {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.echo_room_list_style1_item_fleet_items, parent, false)
            return FleetRoomItemViewHolder(inflate)
        }
        if (viewType == VIEW_TYPE_KTV_ITEM) {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.echo_ktv_item_layout, parent, false)
            return KtvRoomItemViewHolder(inflate)
        } else {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.echo_league_room_list_style1_item_layout, parent, false)
            return LeagueRoomListStyle1ViewHolder(inflate)
        }
    }


    /**
     * Dispatches on the holder's class rather than on the view type. Each view type inflates
     * exactly one holder class, so exactly one bind method runs per call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val room = items[position]
        if (room != null) {
            if (holder is LeagueRoomListStyle1ViewHolder) {
                bindLeagueRoomListStyle1Item(holder, room)
            }
            if (holder is KtvRoomItemViewHolder) {
                bindKtvRoomItem(holder, room)
            }
            if (holder is FleetRoomItemViewHolder) {
                bindFleetRoomItem(holder, room)
            }
        }
    }

    override fun setOnItemClickListener(listener: RoomClickListener?) {
        this.listener = listener
    }

    // 船队房间
    private fun bindFleetRoomItem(holder: FleetRoomItemViewHolder, data: PublicRoomListData?) {
        // One URL is loaded twice: circular into leaderAvatarView (guest_avatar_view) and
        // uncropped into avatarView (background_view).
        val avatarUrl = data?.ext?.leader?.avatar_url
        ImageLoader.loadUrl(holder.leaderAvatarView, avatarUrl, isCircle = true)
        ImageLoader.loadUrl(holder.avatarView, avatarUrl)

        holder.titleView?.text = data?.title_theme

        holder.areaView?.text = data?.ext?.game_card?.area

        // sex 0 takes the male-icon branch. Any other value, including a null sex or a missing
        // leader, takes the female-icon branch.
        val gender = data?.ext?.leader?.sex == 0

        if (gender) {
            val drawable = context?.getDrawable(R.drawable.echo_male_icon_small_size_icon)

            // setCompoundDrawables draws a drawable only within its bounds, so they are set to the
            // intrinsic size first. Without bounds the icon would not appear.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

            holder.ageView.setCompoundDrawables(drawable, null, null, null)
            holder.ageView.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
            holder.ageView.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
        } else {
            val drawable = context?.getDrawable(R.drawable.echo_female_icon_small_size_icon)

            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

            holder.ageView.setCompoundDrawables(drawable, null, null, null)

            holder.ageView.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
            holder.ageView.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
        }

        val age = data?.ext?.leader?.age
        // A null age leaves the chip text empty, whereas the KTV and league rows show 0 in that
        // case.
        holder.ageView?.text = age?.toString()

        val nickname = data?.ext?.leader?.nickname
        holder.nicknameView?.text = nickname ?: ""

        val province = data?.ext?.leader?.location?.province

        // When the province is nullish the view is set to GONE, so it takes no space in the row.
        if (province.isNullish()) {
            holder.provinceView?.visibility = View.GONE
        } else {
            holder.provinceView?.visibility = View.VISIBLE
            holder.provinceView?.text = province
        }

        // Missing counts become 0. For example, a current count of 3 and an upper count of 6
        // render as "3/6加入".
        val curCount = data?.ext?.game_card?.member_cur_count ?: 0
        val upCount = data?.ext?.game_card?.member_up_count ?: 0
        holder.memberCountView?.text = "$curCount/${upCount}加入"

        // All three icons are reset because holders are recycled. Otherwise a room with fewer
        // avatars would keep icons left over from an earlier room.
        holder.icon1?.visibility = View.GONE
        holder.icon2?.visibility = View.GONE
        holder.icon3?.visibility = View.GONE

        // take(3) caps the list, and each index maps to one icon. For example, two URLs make icon1
        // and icon2 visible, while icon3 stays GONE from the reset above.
        data?.online_avatar_list?.take(3)?.forEachIndexed { index, s ->
            when (index) {
                0 -> {
                    holder.icon1?.visibility = View.VISIBLE

                    ImageLoader.loadUrl(holder.icon1, s)
                }
                1 -> {
                    holder.icon2?.visibility = View.VISIBLE

                    ImageLoader.loadUrl(holder.icon2, s)
                }
                2 -> {
                    holder.icon3?.visibility = View.VISIBLE

                    ImageLoader.loadUrl(holder.icon3, s)
                }
            }
        }

        // Each bind replaces the recycled view's earlier listener. The new one captures this
        // room's data, so a click reports the room bound at that moment.
        holder.container.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onRoomClick(data)
            }
        })
    }

    // ktv 房间
    private fun bindKtvRoomItem(holder: KtvRoomItemViewHolder?, data: PublicRoomListData?) {
        // A null holder skips the whole bind.
        if (holder != null) {
            holder.titleView.text = data?.title_theme

            // guest_female is preferred and leader is the fallback. If both are null, a
            // placeholder avatar and fixed nickname text are shown and the gender chip is hidden.
            val member = data?.ext?.guest_female ?: data?.ext?.leader

            if (member == null) {
                holder.guestAvatarView?.setImageResource(R.drawable.echo_no_female_avatar)

                holder.genderButton?.visibility = View.GONE

                holder.nicknameView?.text = "暂无女嘉宾"
                // The nickname color is set in both branches so a recycled row does not keep the
                // other branch's color.
                holder.nicknameView?.setTextColor(Color.parseColor("#4d000000"))
            } else {
                ImageLoader.loadUrl(holder.guestAvatarView, member.avatar_url, isCircle = true)

                holder.genderButton?.visibility = View.VISIBLE

                val age = member.age

                // A missing age shows 0; for example, a null age renders "0岁".
                holder.genderButton?.text = "${age ?: 0}岁"

                // Same rule as the fleet row: sex 0 selects the male icon and colors, and anything
                // else selects the female ones.
                if (member.sex == 0) {
                    val drawable = context?.resources?.getDrawable(R.drawable.echo_male_icon_small_size_icon)

                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                    holder.genderButton.setCompoundDrawables(drawable, null, null, null)

                    holder.genderButton.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
                    holder.genderButton.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
                } else {
                    val drawable = context?.resources?.getDrawable(R.drawable.echo_female_icon_small_size_icon)

                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                    holder.genderButton.setCompoundDrawables(drawable, null, null, null)

                    holder.genderButton.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
                    holder.genderButton.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
                }

                holder.nicknameView?.text = member.nickname
                holder.nicknameView?.setTextColor(Color.parseColor("#d9000000"))
            }

            val backgroundUrl = data?.background_url

            ImageLoader.loadUrl(holder.backgroundView, backgroundUrl)

            // KTV rows always hide both of these rows, whatever the room's mode.
            holder.topRow?.visibility = View.GONE
            holder.optionalRow?.visibility = View.GONE

            val tagName = data?.ext?.game_card?.tag_name

            // The tag name and its divider are shown or hidden together.
            if (tagName.isNullish()) {
                holder.tagNameView.visibility = View.GONE
                holder.divider.visibility = View.GONE
            } else {
                holder.tagNameView.visibility = View.VISIBLE
                holder.divider.visibility = View.VISIBLE

                holder.tagNameView.text = tagName
            }

            // A null anywhere along the chain leaves this list empty, which hides every tag slot
            // below.
            val userTags = mutableListOf<Int>()
            data?.ext?.game_card?.ktv_tags?.user_tags?.forEach {
                userTags.add(it)
            }

            // Children are paired with userTags by position, and a child past the end of the list
            // gets a null key. For example, tags [1, 99] with three children show a label on child
            // 0 and hide children 1 and 2. A child that is not a TextView can be made visible but
            // gets no text.
            holder.tagRow.children.forEachIndexed { index, view ->
                val key = userTags.getOrNull(index)
                val getType = typeLabels[key]

                if (getType.isNullish()) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE

                    (view as? TextView)?.text = getType
                }
            }

            // live_count defaults to 0 when missing.
            val count = data?.live_count ?: 0

            holder.liveCountView.text = count.toString()

            holder.container?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onRoomClick(data)
                }
            })
        }
    }

    private fun bindLeagueRoomListStyle1Item(
        holder: LeagueRoomListStyle1ViewHolder?,
        data: PublicRoomListData?
    ) {
        if (holder != null) {
            holder.titleView.text = data?.title_theme

            // The guest block follows the same rules as bindKtvRoomItem: guest_female first, then
            // leader, then a placeholder.
            val member = data?.ext?.guest_female ?: data?.ext?.leader

            if (member == null) {
                holder.guestAvatarView?.setImageResource(R.drawable.echo_no_female_avatar)

                holder.genderButton?.visibility = View.GONE

                holder.nicknameView?.text = "暂无女嘉宾"
                holder.nicknameView?.setTextColor(Color.parseColor("#4d000000"))
            } else {
                ImageLoader.loadUrl(holder.guestAvatarView, member.avatar_url, isCircle = true)

                holder.genderButton?.visibility = View.VISIBLE

                val age = member.age

                holder.genderButton?.text = "${age ?: 0}岁"

                if (member.sex == 0) {
                    val drawable = context?.resources?.getDrawable(R.drawable.echo_male_icon_small_size_icon)

                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                    holder.genderButton.setCompoundDrawables(drawable, null, null, null)

                    holder.genderButton.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
                    holder.genderButton.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
                } else {
                    val drawable = context?.resources?.getDrawable(R.drawable.echo_female_icon_small_size_icon)

                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                    holder.genderButton.setCompoundDrawables(drawable, null, null, null)

                    holder.genderButton.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
                    holder.genderButton.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
                }

                holder.nicknameView?.text = member.nickname
                holder.nicknameView?.setTextColor(Color.parseColor("#d9000000"))
            }

            val backgroundUrl = data?.background_url

            ImageLoader.loadUrl(holder.backgroundView, backgroundUrl)

            val mode = data?.mode

            // Mode 22 shows the bottom row with online avatars and a count. Any other mode,
            // including null, shows the top row with the leader and nameplate. Both rows are set
            // every time so a recycled row does not keep the other layout.
            when (mode) {
                22 -> {
                    holder.topRow?.visibility = View.GONE
                    holder.bottomRow?.visibility = View.VISIBLE

                    bindAvatarList(holder, data?.online_avatar_list)

                    val count = data?.live_count ?: 0

                    // For example, a live_count of 12 renders "12人在线".
                    holder.onlineCountView?.text = "${count}人在线"
                }
                else -> {
                    holder.topRow?.visibility = View.VISIBLE
                    holder.bottomRow?.visibility = View.GONE

                    val avatarUrl = data?.ext?.leader?.avatar_url
                    ImageLoader.loadUrl(holder.leaderAvatarView, avatarUrl, isCircle = true)

                    holder.leaderNicknameView?.text = data?.ext?.leader?.nickname

                    val nameplates = data?.ext?.nameplates

                    // Without nameplates the whole nameplate block is GONE, and the config lookup
                    // below is skipped.
                    if (!nameplates.isNullish()) {
                        holder.nameplateLayout?.visibility = View.VISIBLE
                        holder.nameplateText?.text = nameplates

                        // The level defaults to 1 when family_grade or its fighting_level is
                        // missing. It is turned into a string key, so level 3 looks up "3".
                        val fightingLevel =
                            data?.ext?.family_grade?.fighting_level ?: 1

                        // The configuration is read on every bind. A missing configuration, family
                        // config or entry for the level leaves icon null.
                        val configuration = ConfigManager.getConfiguration().get() as AppConfiguration?
                        val orNull = configuration?.family_app_config?.family_fighting_level_res?.get(
                            fightingLevel.toString()
                        )
                        val icon = orNull?.name_plate

                        // A null or empty name_plate falls back to the bundled drawable; otherwise
                        // the URL is loaded.
                        if (icon.isNullOrEmpty()) {
                            holder.badgeIcon?.setImageResource(R.drawable.echo_room_list_fleet_member_one)
                        } else {
                            ImageLoader.loadUrl(holder.badgeIcon, icon)
                        }
                    } else {
                        holder.nameplateLayout?.visibility = View.GONE
                    }
                }
            }

            holder.container?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.onRoomClick(data)
                }
            })
        }
    }

    /**
     * Five fixed slots, where slot i shows list[i]. Slots with a nullish URL are hidden. For
     * example, two URLs make slots 0 and 1 visible and slots 2 to 4 GONE. Entries past the fifth
     * are never shown.
     */
    private fun bindAvatarList(holder: LeagueRoomListStyle1ViewHolder, list: List<String>?) {
        for (i in 0 until 5) {
            val avatarUrl = list?.getOrNull(i)
            val view = when (i) {
                0 -> holder.avatarSlot0
                1 -> holder.avatarSlot1
                2 -> holder.avatarSlot2
                3 -> holder.avatarSlot3
                else -> holder.avatarSlot4
            }

            if (avatarUrl.isNullish()) {
                view?.visibility = View.GONE
            } else {
                view?.visibility = View.VISIBLE
            }

            ImageLoader.loadUrl(view, avatarUrl, isCircle = true)
        }
    }


    /**
     * Views from echo_league_room_list_style1_item_layout are looked up once, when the holder is
     * created, so binding reuses them instead of searching the tree each time.
     */
    class LeagueRoomListStyle1ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val container = itemView.findViewById<StateConstraintLayout>(R.id.root_layout)
        val backgroundView = itemView.findViewById<ImageView>(R.id.background_view)
        val guestAvatarView = itemView.findViewById<ImageView>(R.id.guest_avatar_view)
        val titleView = itemView.findViewById<TextView>(R.id.title_view)
        val genderButton = itemView.findViewById<StateTextView>(R.id.gender_button)
        val nicknameView = itemView.findViewById<TextView>(R.id.nickname_view)
        val leaderAvatarView =
            itemView.findViewById<ImageView>(R.id.leader_avatar_view)
        val leaderNicknameView =
            itemView.findViewById<TextView>(R.id.leader_nickname_view)
        val nameplateLayout = itemView.findViewById<ConstraintLayout>(R.id.nameplate_layout)
        val nameplateText = itemView.findViewById<TextView>(R.id.nameplate_text)
        val badgeIcon = itemView.findViewById<ImageView>(R.id.badge_icon)
        val topRow = itemView.findViewById<LinearLayout>(R.id.top_row)
        val bottomRow = itemView.findViewById<LinearLayout>(R.id.bottom_row)
        val avatarSlot0 = itemView.findViewById<ImageView>(R.id.avatar_slot_0)
        val avatarSlot1 = itemView.findViewById<ImageView>(R.id.avatar_slot_1)
        val avatarSlot2 = itemView.findViewById<ImageView>(R.id.avatar_slot_2)
        val avatarSlot3 = itemView.findViewById<ImageView>(R.id.avatar_slot_3)
        val avatarSlot4 = itemView.findViewById<ImageView>(R.id.avatar_slot_4)
        val onlineCountView = itemView.findViewById<TextView>(R.id.online_count_view)
    }

    /**
     * Looks up views in echo_ktv_item_layout. Many ids match the league layout's, but some are
     * bound here under different field names.
     */
    class KtvRoomItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val container = itemView.findViewById<StateConstraintLayout>(R.id.root_layout)
        val backgroundView = itemView.findViewById<ImageView>(R.id.background_view)
        val guestAvatarView = itemView.findViewById<ImageView>(R.id.guest_avatar_view)
        val titleView = itemView.findViewById<TextView>(R.id.title_view)
        val genderButton = itemView.findViewById<StateTextView>(R.id.gender_button)
        val nicknameView = itemView.findViewById<TextView>(R.id.nickname_view)
        val ktvIcon = itemView.findViewById<ImageView>(R.id.leader_avatar_view)
        val extraView = itemView.findViewById<TextView>(R.id.leader_nickname_view)
        val bottomLayout = itemView.findViewById<ConstraintLayout>(R.id.nameplate_layout)
        val subtitleView = itemView.findViewById<TextView>(R.id.nameplate_text)
        val badgeIcon = itemView.findViewById<ImageView>(R.id.badge_icon)
        val topRow = itemView.findViewById<LinearLayout>(R.id.top_row)
        val optionalRow = itemView.findViewById<LinearLayout>(R.id.bottom_row)
        val avatarSlot0 = itemView.findViewById<ImageView>(R.id.avatar_slot_0)
        val avatarSlot1 = itemView.findViewById<ImageView>(R.id.avatar_slot_1)
        val avatarSlot2 = itemView.findViewById<ImageView>(R.id.avatar_slot_2)
        val avatarSlot3 = itemView.findViewById<ImageView>(R.id.avatar_slot_3)
        val avatarSlot4 = itemView.findViewById<ImageView>(R.id.avatar_slot_4)
        val extraLabelView = itemView.findViewById<TextView>(R.id.online_count_view)
        val tagNameView = itemView.findViewById<TextView>(R.id.tag_name_view)
        val tagRow = itemView.findViewById<LinearLayout>(R.id.tag_row)
        val liveCountView = itemView.findViewById<TextView>(R.id.live_count_view)
        val divider = itemView.findViewById<View>(R.id.divider)
    }

    // fleet（船队）
    class FleetRoomItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The fleet layout's click target is the container id, whereas the other two layouts use
         * root_layout.
         */
        val container =
            itemView.findViewById<ConstraintLayout>(R.id.container)
        /**
         * Bound to background_view, but bindFleetRoomItem fills it with the leader's uncropped
         * avatar.
         */
        val avatarView = itemView.findViewById<ImageView>(R.id.background_view)
        val leaderAvatarView =
            itemView.findViewById<ImageView>(R.id.guest_avatar_view)

        val titleView = itemView.findViewById<TextView>(R.id.title_view)
        val nicknameView = itemView.findViewById<TextView>(R.id.nickname_view)

        val areaView = itemView.findViewById<TextView>(R.id.area_view)

        /**
         * The gender_button id: bindFleetRoomItem puts the age text, gender icon and colors on it.
         */
        val ageView = itemView.findViewById<StateTextView>(R.id.gender_button)

        val provinceView = itemView.findViewById<TextView>(R.id.province_view)

        val memberCountView = itemView.findViewById<TextView>(R.id.member_count_view)

        val icon1 = itemView.findViewById<ImageView>(R.id.icon_1)
        val icon2 = itemView.findViewById<ImageView>(R.id.icon_2)
        val icon3 = itemView.findViewById<ImageView>(R.id.icon_3)
    }
}
