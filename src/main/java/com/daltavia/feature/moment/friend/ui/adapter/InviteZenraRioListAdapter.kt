/*
 * Lists close-friend members with an optional trailing tip row. updateMembers stores the tip text
 * and link, merges the page into members and sorts it, and getItemCount adds one footer slot
 * whenever the tip is non-empty. getItemViewType marks the slot at members.size as the footer,
 * onCreateViewHolder inflates a matching holder, and onBindViewHolder routes to bindMember or
 * bindBottomTip. Member rows pass avatar and action taps to listener, and the footer tap checks
 * the stored url before building a web view route.
 */
package com.daltavia.feature.moment.friend.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.image2.ImageLoader
import app.router.config.Router
import app.util7.DateUtils
import app.util7.NumberUtils

/**
 * 密友列表适配器。
 */
class InviteZenraRioListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: InviteListener? = null

    var members = ArrayList<Member>()

    /**
     * Both fields are replaced on every updateMembers call, later pages included, so passing a
     * null or empty bottomTip removes the footer.
     */
    private var url: String? = null
    private var bottomTip: String? = null

    /**
     * 更新数据。
     */
    fun updateMembers(
        data: List<Member>?,
        isFirstPage: Boolean,
        bottomTip: String?,
        url: String?
    ) {
        this.bottomTip = bottomTip
        this.url = url
        if (isFirstPage) {
            members?.clear()
        }
        if (data.isNullOrEmpty()) {
            members?.addAll(ArrayList())
        } else {
            members?.addAll(data)
        }
        val list = members
        // Sorting runs over the whole merged list after each page, so new items land by created_at
        // rather than at the end. A list of zero or one item skips it.
        if (list != null && list.size > 1) {
            // 按成为密友的时间倒序排列
            list.sortWith(CreatedAtComparator())
        }
        notifyDataSetChanged()
    }

    /**
     * 移除成员。
     */
    fun removeMember(memberId: String?) {
        // Matches on member_id. With no match the list stays unchanged, but the adapter is still
        // fully refreshed.
        val index = members.indexOfFirst { memberId == it.member_id }
        if (index != -1) {
            members.removeAt(index)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // 有底部提示时在列表末尾多出一个提示条目
        return if (bottomTip.isNullOrEmpty()) members.size else members.size + 1
    }

    /**
     * With members.size of 3 and a tip, positions 0 to 2 are member rows and position 3 is the
     * footer. Without a tip, getItemCount is 3, so position 3 is never requested.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == members.size) TYPE_FOOTER else TYPE_NORMAL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == TYPE_NORMAL) {
            bindMember(holder as? ZenraRioListViewHolder, position)
        } else {
            if (getItemViewType(position) == TYPE_FOOTER) {
                bindBottomTip(holder as? BottomTipHolder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOOTER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(ui.R.layout.item_close_friend_bottom_tip, parent, false)
            BottomTipHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(ui.R.layout.item_invite_close_friend, parent, false)
            ZenraRioListViewHolder(view)
        }
    }

    fun bindBottomTip(viewHolder: BottomTipHolder?) {
        if (viewHolder == null) return
        viewHolder.tipView.text = bottomTip
        viewHolder.tipView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // URLUtil.isNetworkUrl accepts only http or https addresses, so any other or null
                // url makes the tap do nothing.
                if (URLUtil.isNetworkUrl(url)) {
                    Router.buildRoute("/webview")
                        .addParameter("url", url)
                        .addParameter("show_title_bar", false)
                        .build()
                }
            }
        })
    }

    fun bindMember(viewHolder: ZenraRioListViewHolder?, position: Int) {
        if (viewHolder == null) return
        val member = members[position]
        ImageLoader.loadImage(viewHolder.avatarView, member.avatar_url, ui.R.drawable.default_avatar, true)
        ImageLoader.loadDrawable(viewHolder.iconView, ui.R.drawable.ic_close_friend, size = 150)
        viewHolder.nicknameView.text = member.nickname
        // A missing intimacy score shows as 0.
        viewHolder.scoreView.text = (member.intimacy_score ?: 0L).toString()
        viewHolder.daysView.text = formatFriendDays(member.created_at)
        viewHolder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onMemberClick(member)
            }
        })
        viewHolder.actionView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onMemberActionClick(member)
            }
        })
    }

    /**
     * Treats created_at as epoch seconds, subtracts it from the current time in seconds and passes
     * the difference to DateUtils.getDayCount for the shown count. A null value yields an empty
     * string.
     */
    fun formatFriendDays(createAt: String?): String {
        if (createAt == null) return ""
        val createTime = NumberUtils.parseLongOr(createAt)
        val curTime = System.currentTimeMillis() / 1000
        val durationSeconds = createTime.let { curTime - it }
        val dayCount = DateUtils.getDayCount(durationSeconds)
        return String.format("成为密友%s天", dayCount)
    }

    class BottomTipHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tipView = view.findViewById<TextView>(ui.R.id.tv_bottom_tip)
    }

    class ZenraRioListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatarView = itemView.findViewById<ImageView>(ui.R.id.iv_avatar)
        var iconView = itemView.findViewById<ImageView>(ui.R.id.iv_close_friend_icon)
        var nicknameView = itemView.findViewById<TextView>(ui.R.id.tv_nickname)
        var scoreView = itemView.findViewById<TextView>(ui.R.id.tv_intimacy_score)
        var daysView = itemView.findViewById<TextView>(ui.R.id.tv_friend_days)
        var actionView = itemView.findViewById<View>(ui.R.id.layout_action)
    }

    /**
     * Orders by created_at with o2 and o1 swapped, so larger values come first. It casts both
     * arguments to Member and compares the created_at values directly rather than parsed numbers.
     */
    class CreatedAtComparator : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            return compareValues((o2 as Member).created_at, (o1 as Member).created_at)
        }
    }

    interface InviteListener {
        fun onMemberClick(member: Member?)
        fun onMemberActionClick(member: Member?)
    }

    /**
     * Footer and member rows use distinct view types, so RecyclerView never reuses a tip holder in
     * a member slot or the reverse.
     */
    companion object {
        private const val TYPE_NORMAL: Int = 0
        private const val TYPE_FOOTER: Int = 1
    }
}
