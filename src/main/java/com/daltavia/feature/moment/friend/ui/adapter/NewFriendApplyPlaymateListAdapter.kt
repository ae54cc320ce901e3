/*
 * Lists incoming playmate requests, one row per Member with avatar, nickname, relative request
 * time and accept and ignore buttons. Callers fill the list through updateMembers and drop handled
 * entries with removeMember, and both redraw the whole list. Each bind routes row taps to the
 * single listener with that row's Member. Accept and ignore taps first read is_young from
 * AuthSession's current member.
 */
package com.daltavia.feature.moment.friend.ui.adapter

import com.daltavia.feature.moment.friend.R

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.session.AuthSession
import app.util7.TimeFormatter
import com.cydanix.dp2px
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.view.UiKitCustomButton

internal class NewFriendApplyPlaymateListAdapter: RecyclerView.Adapter<NewFriendApplyPlaymateListAdapter.NewFriendApplyFriendListViewHolder>() {

    /**
     * Created non-null and only changed in place, so getItemCount and bindMember read it directly.
     */
    val members: ArrayList<Member>? = ArrayList()
    /**
     * When null, avatar, accept and ignore taps do nothing.
     */
    var listener: ApplyActionListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewFriendApplyFriendListViewHolder = NewFriendApplyFriendListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_friend_apply_playmate, parent, false))
    override fun onBindViewHolder(holder: NewFriendApplyFriendListViewHolder, position: Int) {
        bindMember(
            holder,
            position
        )
    }
    /**
     * Treats createAt as seconds and passes milliseconds as a string, so 1700 becomes "1700000"
     * and null becomes "0".
     */
    fun formatApplyTime(createAt: Long?): String = TimeFormatter.formatRelativeTime(((createAt ?: 0L) * 1000).toString())
    override fun getItemCount(): Int = members?.size ?: 0

    /**
     * A null or empty list returns before the reset check, so a reset with no new items keeps the
     * old rows. Otherwise rows are appended, after clearing when isReset is true.
     */
    fun updateMembers(list: List<Member>?, isReset: Boolean) {
        if (list.isNullOrEmpty()) {
            return
        }

        if (isReset) {
            members?.clear()
        }
        members?.addAll(list)
        notifyDataSetChanged()
    }

    fun bindMember(holder: NewFriendApplyFriendListViewHolder, position: Int) {
        // The listeners below capture this member, so they report the member shown at bind time.
        val member = members?.get(position)
        val avatarUrl = member?.avatar_url ?: member?.avatar
        ImageLoader.loadUrl(holder.avatarView, avatarUrl, R.drawable.tt_placeholder_avatar, true)
        holder.nicknameView.text = member?.nickname
        holder.timeView.text = formatApplyTime(member?.getApply_at())
        holder.avatarView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onAvatarClick(member)
            }
        })

        // Padding, text, visibility and styling are set again on every bind because recycled
        // holders keep whatever the last bind left. Nullable buttons and hint just skip these
        // calls.
        holder.agreeButton?.setContentPadding(12.dp2px(), 5.dp2px(), 12.dp2px(), 5.dp2px())
        holder.ignoreButton?.setContentPadding(12.dp2px(), 5.dp2px(), 12.dp2px(), 5.dp2px())
        holder.hintView?.text = "申请加你为玩伴"
        holder.agreeButton?.visibility = View.VISIBLE
        holder.ignoreButton?.visibility = View.VISIBLE

        // The chained calls stop at the first null result.
        holder.agreeButton?.setContentText("同意", 14f, Color.parseColor("#FFFFFF"))
            ?.setCustomBackground(15.dp2px().toFloat(), Color.parseColor("#078CFF"))

        holder.ignoreButton?.setContentText("忽略", 14f, Color.parseColor("#078CFF"))
            ?.setCustomBackground(15.dp2px().toFloat(), Color.parseColor("#FFFFFF"))
            ?.setBorder(15.dp2px().toFloat(), Color.parseColor("#078CFF"), 1.dp2px())

        // Accepting or ignoring is blocked while the current user is in minor mode
        holder.agreeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (AuthSession.requireStore().currentMember().is_young == true) {
                    ToastUtils.showShortText("已开启未成年人模式，不能同意")
                } else {
                    listener?.onAgreeClick(member)
                }
            }
        })
        holder.ignoreButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (AuthSession.requireStore().currentMember().is_young == true) {
                    ToastUtils.showShortText("已开启未成年人模式，不能拒绝")
                } else {
                    listener?.onIgnoreClick(member)
                }
            }
        })
    }

    /**
     * Removes only the first member whose id matches. A missing id gives index -1 and returns
     * without a redraw.
     */
    fun removeMember(targetId: String?, status: Int?) {
        val index = members?.indexOfFirst { it.id == targetId } ?: return
        if (index < 0) {
            return
        }
        members?.removeAt(index)
        notifyDataSetChanged()
    }


    /**
     * Each method receives the bound row's Member, which may be null.
     */
    interface ApplyActionListener {
        fun onAgreeClick(m: Member?)
        fun onIgnoreClick(m: Member?)
        fun onAvatarClick(m: Member?)
    }

    /**
     * Views are looked up once per inflated row. Buttons and hint are nullable; the other three
     * are not.
     */
    class NewFriendApplyFriendListViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.avatar)
        val nicknameView: TextView = itemView.findViewById(R.id.nickname)
        val timeView: TextView = itemView.findViewById(R.id.time)
        val agreeButton: UiKitCustomButton? = itemView.findViewById(R.id.agree)
        val ignoreButton: UiKitCustomButton? = itemView.findViewById(R.id.ignore)
        val hintView: TextView? = itemView.findViewById(R.id.hint)
    }
}
