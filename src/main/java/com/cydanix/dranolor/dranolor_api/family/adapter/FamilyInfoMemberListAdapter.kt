/*
 * Shows a family's members as rows with an animated avatar, role name, nickname, wealth level and
 * icon, and an online-status label. setData copies a list into members and redraws all rows, and
 * onBindViewHolder fills one row and stores the avatar's animation path in the avatar view's tag.
 * When a row comes back onto the screen, onViewAttachedToWindow replays the avatar from that tag,
 * and onViewDetachedFromWindow stops the effect when the row leaves. Avatar clicks go to the
 * listener given to setListener, and bindOnlineStatus turns the seconds since last activity into a
 * label, a text color and a background.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import com.cydanix.dranolor.dranolor_api.R
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.family.role.FamilyRoleTable
import app.gift.resource.GiftResUtil
import app.spine.dp as dp2px
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitAvatarView
import app.util.NumberParser
import clock.ServerClock
import wealth.WealthLevelMapper

class FamilyInfoMemberListAdapter : RecyclerView.Adapter<FamilyInfoMemberListAdapter.FamilyMemberListViewHolder>() {

    /**
     * Backing list for every row; setData replaces its contents in place and keeps the same list
     * object.
     */
    var members: MutableList<Member> = mutableListOf()

    private var listener: OnMemberClickListener? = null

    override fun getItemCount(): Int {
        return members.size
    }

    /**
     * A null argument returns early and keeps the current rows, while an empty list clears them.
     * notifyDataSetChanged rebinds every visible row because no finer change is worked out.
     */
    fun setData(data: List<Member>?) {
        data ?: return
        members.clear()
        members.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyMemberListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.family_info_top_item, parent, false)
        return FamilyMemberListViewHolder(view)
    }

    override fun onBindViewHolder(holder: FamilyMemberListViewHolder, position: Int) {
        val member = members[position]
        holder.avatarView.setPadding(0.dp2px(), 0.dp2px())
        holder.avatarView.setMargin(10.dp2px(), 0)
        holder.avatarView.showStaticAvatarAsDefault(true)
        // The path comes from the member's brand svga_name and is passed with avatar_url; it is
        // kept in the tag so onViewAttachedToWindow can reuse it without resolving it again.
        val dynamicCardPath = GiftResUtil.getSvgaFilePath(holder.itemView.context, member.brand?.svga_name)
        holder.avatarView.showAvatarWithPath(member.avatar_url, dynamicCardPath)
        holder.avatarView.tag = dynamicCardPath
        // The click captures the member of this bind; until setListener has been called, clicks do
        // nothing.
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onMemberClick(member)
            }
        })

        // Seconds since the member was last active, measured against the server clock
        val currentTimeSeconds = (ServerClock.currentTimeMillis() / 1000)
        // A null active_at counts as 0, so the difference becomes the whole server time in
        // seconds, which falls into the last status bucket.
        val activeAt = member.active_at?.let {
            NumberParser.parseLong(it)
        } ?: 0
        // coerceAtLeast(0) stops an active_at later than the server time from giving a negative
        // value; such a member lands in the 0..299 bucket.
        val offlineTimeSeconds = (currentTimeSeconds - activeAt).coerceAtLeast(0)
        bindOnlineStatus(offlineTimeSeconds.toInt(), holder.statusView)
        // A missing family_role is passed on as role 0.
        holder.roleView.text = FamilyRoleTable.getRoleName(member.family_role ?: 0)
        holder.nicknameView.text = member.nickname
        // Missing wealth info shows "Lv.0" and the icon for class 0.
        val wealthLevel = member.wealth_info?.wealth_lv ?: 0
        val wealthClass = member.wealth_info?.wealth_class ?: 0
        holder.levelView.text = "Lv.${wealthLevel}"
        holder.wealthIconView.setImageResource(WealthLevelMapper.getLevelIcon(wealthClass))
    }

    class FamilyMemberListViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val avatarView: UiKitAvatarView = v.findViewById(R.id.id_avatar_view)
        val nicknameView: TextView = v.findViewById(R.id.id_nickname)
        val levelView: TextView = v.findViewById(R.id.id_level)
        val wealthIconView: ImageView = v.findViewById(R.id.id_wealth_icon)
        val roleView: TextView = v.findViewById(R.id.id_role)
        private val extraView: TextView = v.findViewById(R.id.id_extra_view)
        val statusView: TextView = v.findViewById(R.id.id_online_status)

    }

    /**
     * adapterPosition can lie outside members, for example -1 while the holder has no current
     * position, so the bounds check skips the replay then. The path comes from the tag set in
     * onBindViewHolder, and a tag that is not a String gives null.
     */
    override fun onViewAttachedToWindow(holder: FamilyMemberListViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.adapterPosition
        if (position >= 0 && position < members.size) {
            val member = members[position]
            val dynamicCardPath = holder.avatarView.tag as? String
            holder.avatarView.showAvatarWithPath(member.avatar_url, dynamicCardPath)
        }
    }

    /**
     * Stops the avatar effect whenever a row leaves the window; onViewAttachedToWindow starts it
     * again when the row returns.
     */
    override fun onViewDetachedFromWindow(holder: FamilyMemberListViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.avatarView.stopAvatarEffect()
    }

    interface OnMemberClickListener {
        fun onMemberClick(member: Member)
    }

    fun setListener(listener: OnMemberClickListener) {
        this.listener = listener
    }

    /**
     * Picks a bucket by offlineSeconds and sets text, text color and background together; the
     * first two buckets share one color and onlineBg, the later ones share a second color and
     * offlineBg. A null TextView turns every call into a no-op. Counts use integer division: 2000
     * s gives 33 minutes, 7200 s gives 2 hours, 259200 s gives 3 days, and 5184000 s gives 2
     * months, counting 30-day months.
     */
    fun bindOnlineStatus(offlineSeconds: Int, tvOnLineStatus: TextView?) {
        when (offlineSeconds) {
            in 0..299 -> {
                tvOnLineStatus?.text = "当前在线"
                tvOnLineStatus?.setTextColor(Color.parseColor("#50E3C2"))
                tvOnLineStatus?.setBackgroundResource(ResourceIds.onlineBg)
            }

            in 300..1799 -> {
                tvOnLineStatus?.text = "刚刚在线"
                tvOnLineStatus?.setTextColor(Color.parseColor("#50E3C2"))
                tvOnLineStatus?.setBackgroundResource(ResourceIds.onlineBg)
            }

            in 1800..3599 -> {
                tvOnLineStatus?.text = "${offlineSeconds / 60}分钟前在线"
                tvOnLineStatus?.setTextColor(Color.parseColor("#BDBDBD"))
                tvOnLineStatus?.setBackgroundResource(ResourceIds.offlineBg)
            }

            in 3600..86399 -> {
                tvOnLineStatus?.text = "${offlineSeconds / 60 / 60}小时前在线"
                tvOnLineStatus?.setTextColor(Color.parseColor("#BDBDBD"))
                tvOnLineStatus?.setBackgroundResource(ResourceIds.offlineBg)
            }

            in 86400..2591999 -> {
                tvOnLineStatus?.text = "${offlineSeconds / 60 / 60 / 24}天前在线"
                tvOnLineStatus?.setTextColor(Color.parseColor("#BDBDBD"))
                tvOnLineStatus?.setBackgroundResource(ResourceIds.offlineBg)
            }

            in 2592000..15551999 -> {
                tvOnLineStatus?.text = "${offlineSeconds / 60 / 60 / 24 / 30}个月前在线"
                tvOnLineStatus?.setTextColor(Color.parseColor("#BDBDBD"))
                tvOnLineStatus?.setBackgroundResource(ResourceIds.offlineBg)
            }

            else -> {
                // Everything from 15552000 seconds (180 days) upward, and any negative input, gets
                // this fixed label.
                tvOnLineStatus?.text = "6个月前在线"
                tvOnLineStatus?.setTextColor(Color.parseColor("#BDBDBD"))
                tvOnLineStatus?.setBackgroundResource(ResourceIds.offlineBg)
            }
        }

    }


}
